/*
 * Immutable snapshot of premium status, usage count, limit and access flag.
 */
package app.viewmodel

data class FreemiumState(
    val isPremium: Boolean,
    val usedCount: Int,
    val limit: Int,
    val canAccess: Boolean,
)

/*
 * Holds a user's free-tier usage limits, reloaded by refresh and observed as flows of premium
 * state, usage, limit and access.
 */
package app.freemium

import kotlinx.coroutines.flow.Flow

interface FreemiumLimitsRepository {
    fun refresh(userId: String?, onFinished: (() -> Unit)?)
    /**
     * By default setUserId only refreshes, with the same arguments.
     */
    fun setUserId(userId: String?, onFinished: (() -> Unit)?) = refresh(userId, onFinished)
    fun checkEnabled(): Boolean
    fun saveEnabled(enabled: Boolean)
    fun recordUsage()
    fun observeIsPremium(): Flow<Boolean>
    fun observeUsedCount(): Flow<Int>
    fun observeLimit(): Flow<Int>
    fun observeCanAccess(): Flow<Boolean>
}

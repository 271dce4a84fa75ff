/*
 * Serializable reply body that carries a single success flag.
 */
package app.web.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailInstructionResponse(
    val success: Boolean
)

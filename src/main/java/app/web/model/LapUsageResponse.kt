/*
 * Serializable status-and-message wrapper whose usage payload may be absent and defaults to null.
 */
package app.web.model

import kotlinx.serialization.Serializable

@Serializable
data class LapUsageResponse(
    val status: Int,
    val message: String,
    val data: LapUsageResponseObject? = null
)

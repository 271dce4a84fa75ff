/*
 * Serializable benefit entry holding one identifier, used in the usage payload's benefit array.
 */
package app.web.model

import kotlinx.serialization.Serializable

@Serializable
data class MembershipBenefit(
    val benefitId: String
)

/*
 * Serializable usage payload that overrides equality so its benefit arrays compare by content, not
 * by reference.
 */
package app.web.model

import kotlinx.serialization.Serializable

@Serializable
data class LapUsageResponseObject(
    val membershipBenefits: Array<MembershipBenefit>,
    val lapsRecorded: Int = 0,
    val lapsUsageLimit: Int = 0,
    val usageReset: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LapUsageResponseObject

        // A data class's default equals compares arrays by reference, so contentEquals is needed
        // for two element-wise equal benefit arrays to match.
        if (!membershipBenefits.contentEquals(other.membershipBenefits)) return false
        if (lapsRecorded != other.lapsRecorded) return false
        if (lapsUsageLimit != other.lapsUsageLimit) return false
        return usageReset == other.usageReset
    }

    override fun hashCode(): Int {
        // The hash mirrors equals: it starts from the array's content hash and folds in each field
        // with 31, so equal objects get equal hashes.
        var result = membershipBenefits.contentHashCode()
        result = 31 * result + lapsRecorded
        result = 31 * result + lapsUsageLimit
        result = 31 * result + usageReset.hashCode()
        return result
    }
}

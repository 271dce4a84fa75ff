package app.sns

import com.russhwolf.settings.Settings

/**
 * The SNS topic the laps go to, from settings so that a run or a test can point it elsewhere; without an endpoint
 * setting the client uses the region's AWS endpoint.
 */
class SnsConfigurationProvider(private val settings: Settings) {
    /**
     * Topic and region fall back to defaults, but the endpoint stays null unless a setting names
     * one.
     */
    fun getConfiguration() = SnsConfiguration(
        settings.getString(TOPIC_ARN, "arn:aws:sns:eu-west-1:000000000000:laps"),
        settings.getString(REGION, "eu-west-1"),
        settings.getStringOrNull(ENDPOINT),
    )

    /**
     * These are settings keys, so renaming one leaves values stored under the old key unread.
     */
    companion object {
        const val TOPIC_ARN = "sns_lap_topic_arn"
        const val REGION = "sns_region"
        const val ENDPOINT = "sns_endpoint_url"
    }
}

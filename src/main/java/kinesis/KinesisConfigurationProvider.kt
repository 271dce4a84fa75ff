package kinesis

import com.russhwolf.settings.Settings

/**
 * The Kinesis stream the samples go to, from settings so that a run or a test can point it elsewhere; without an
 * endpoint setting the client uses the region's AWS endpoint.
 */
class KinesisConfigurationProvider(private val settings: Settings) {
    /**
     * Stream and region fall back to defaults, but the endpoint stays null unless a setting names
     * one.
     */
    fun getConfiguration() = KinesisConfiguration(
        settings.getString(STREAM_ARN, "arn:aws:kinesis:eu-west-1:000000000000:stream/telemetry"),
        settings.getString(REGION, "eu-west-1"),
        settings.getStringOrNull(ENDPOINT),
    )

    /**
     * These are settings keys, so renaming one leaves values stored under the old key unread.
     */
    companion object {
        const val STREAM_ARN = "kinesis_stream_arn"
        const val REGION = "kinesis_region"
        const val ENDPOINT = "kinesis_endpoint_url"
    }
}

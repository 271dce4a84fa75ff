package kinesis

/**
 * Holds the stream ARN and its region as plain strings; neither is validated here.
 */
data class KinesisConfiguration(
	val kinesisARN: String,
	val kinesisRegion: String,
	val kinesisEndpoint: String? = null
)

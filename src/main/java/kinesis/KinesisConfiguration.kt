package kinesis

/**
 * Holds the stream ARN, its region and an endpoint URL (null: AWS's) as plain strings; none is validated here.
 */
data class KinesisConfiguration(
	val kinesisARN: String,
	val kinesisRegion: String,
	val kinesisEndpoint: String? = null
)

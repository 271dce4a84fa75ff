package app.sns

/**
 * Topic ARN and region come as a pair, with an endpoint URL (null: AWS's), passed together to the producer factory.
 */
data class SnsConfiguration(
    val lapSnsTopicARN: String,
    val snsRegion: String,
    val snsEndpoint: String? = null
)

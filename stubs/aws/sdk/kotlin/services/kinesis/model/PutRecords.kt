// Stand-in for the PutRecords model types of the AWS SDK for Kotlin Kinesis client (aws.sdk.kotlin:kinesis, which no
// registry here serves): the request and its entries, built as the SDK builds them, and the failed-record count of the
// response. KinesisClient sends them.
package aws.sdk.kotlin.services.kinesis.model

class PutRecordsRequest private constructor(builder: Builder) {
    val streamArn: String? = builder.streamArn
    val records: List<PutRecordsRequestEntry>? = builder.records

    class Builder {
        var streamArn: String? = null
        var records: List<PutRecordsRequestEntry>? = null
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit) = PutRecordsRequest(Builder().apply(block))
    }
}

class PutRecordsRequestEntry private constructor(builder: Builder) {
    val data: ByteArray? = builder.data
    val partitionKey: String? = builder.partitionKey

    class Builder {
        var data: ByteArray? = null
        var partitionKey: String? = null
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit) = PutRecordsRequestEntry(Builder().apply(block))
    }
}

/**
 * Keeps only the failed-record count; the SDK's response also lists a result for each record.
 */
class PutRecordsResponse(val failedRecordCount: Int?)

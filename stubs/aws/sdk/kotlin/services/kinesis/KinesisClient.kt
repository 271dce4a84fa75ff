// Stand-in for the AWS SDK for Kotlin Kinesis client (aws.sdk.kotlin:kinesis, which no registry here serves), with
// only what the app calls: the client builder and its config (region, credentials, endpoint), putRecords and close.
// It does the real work on the smithy-kotlin runtime that the served SNS client brings: a SigV4-signed awsJson1_1
// Kinesis_20131202.PutRecords POST to the endpoint (without one, the region's AWS endpoint).
package aws.sdk.kotlin.services.kinesis

import aws.sdk.kotlin.services.kinesis.model.PutRecordsRequest
import aws.sdk.kotlin.services.kinesis.model.PutRecordsResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningConfig
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.complete
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.header
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.url.Url
import java.io.Closeable
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class KinesisClient private constructor(val config: Config) : Closeable {
    class Config private constructor(builder: Builder) {
        val region: String? = builder.region
        val credentialsProvider: CredentialsProvider? = builder.credentialsProvider
        val endpointUrl: Url? = builder.endpointUrl

        class Builder {
            var region: String? = null
            var credentialsProvider: CredentialsProvider? = null
            var endpointUrl: Url? = null
            fun build() = Config(this)
        }
    }

    class Builder {
        val config = Config.Builder()
        fun build() = KinesisClient(config.build())
    }

    companion object {
        fun builder() = Builder()
    }

    private val engine = DefaultHttpEngine()
    private val http = SdkHttpClient(engine)

    @OptIn(InternalApi::class)
    suspend fun putRecords(input: PutRecordsRequest): PutRecordsResponse {
        val region = requireNotNull(config.region) { "region is not set" }
        // Without a credentials provider this stub throws IllegalArgumentException, while the SDK
        // client falls back to its default credentials chain.
        val credentials = requireNotNull(config.credentialsProvider) { "credentialsProvider is not set" }.resolve()
        val payload = buildJsonObject {
            input.streamArn?.let { put("StreamARN", it) }
            putJsonArray("Records") {
                input.records.orEmpty().forEach { entry ->
                    addJsonObject {
                        put("Data", Base64.getEncoder().encodeToString(entry.data ?: ByteArray(0)))
                        put("PartitionKey", entry.partitionKey)
                    }
                }
            }
        }
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url(config.endpointUrl ?: Url.parse("https://kinesis.$region.amazonaws.com"))
            header("Content-Type", "application/x-amz-json-1.1")
            header("X-Amz-Target", "Kinesis_20131202.PutRecords")
            body = HttpBody.fromBytes(payload.toString().encodeToByteArray())
        }
        val signed = DefaultAwsSigner.sign(request.build(), AwsSigningConfig {
            this.region = region
            service = "kinesis"
            this.credentials = credentials
        }).output
        // The request is sent only once, whereas the SDK client retries throttled and transient
        // failures under its default retry strategy.
        val call = http.call(signed)
        try {
            val text = call.response.body.readAll()?.decodeToString().orEmpty()
            if (!call.response.status.isSuccess()) {
                // Every error status becomes a plain ServiceException holding the status and raw
                // body, where the SDK throws the modeled Kinesis exception, such as
                // ResourceNotFoundException.
                throw ServiceException("PutRecords failed with HTTP ${call.response.status.value}: $text")
            }
            val failed = Json.parseToJsonElement(text).jsonObject["FailedRecordCount"]?.jsonPrimitive?.intOrNull
            return PutRecordsResponse(failed)
        } finally {
            call.complete()
        }
    }

    override fun close() = engine.close()
}

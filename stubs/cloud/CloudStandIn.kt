// Stand-in for the cloud: one small local HTTP server in place of AWS Kinesis (PutRecords, awsJson1_1 as the
// AWS SDK for Kotlin sends it), AWS SNS (Publish, awsQuery) and the app's own backend (setup-guide e-mail event,
// lap usage per user). It keeps what it receives and answers from it; lap usage counts the laps received over SNS.
package cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID

class CloudStandIn(private val requestedPort: Int = 0, val freeLapLimit: Int = 10) {
    class KinesisRecord(val stream: String, val partitionKey: String, val data: ByteArray) {
        val text: String get() = data.decodeToString()
    }

    private val records = mutableMapOf<String, MutableList<KinesisRecord>>()
    private val messages = mutableMapOf<String, MutableList<String>>()
    private val emails = mutableMapOf<String, MutableList<String>>()
    private val laps = mutableMapOf<String, Int>()
    private val tiers = mutableMapOf<String, String>()
    private var server: HttpServer? = null

    /** Test-only: while set, the e-mail event endpoint answers this HTTP status with an error body and keeps nothing. */
    @Volatile var emailErrorStatus: Int? = null

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val lapUsageUrl: String get() = "$baseUrl/api/v1/users/{userId}/lap-usage"

    fun start(): CloudStandIn = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0).apply {
            createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized fun kinesisRecords(stream: String): List<KinesisRecord> = records[stream].orEmpty().toList()
    @Synchronized fun snsMessages(topicArn: String): List<String> = messages[topicArn].orEmpty().toList()
    @Synchronized fun emailEvents(userId: String): List<String> = emails[userId].orEmpty().toList()
    @Synchronized fun lapsRecorded(userId: String): Int = laps[userId] ?: 0

    /** Test-only: gives a user a tier ("basicTier", "premiumTier"); null takes it away. Every user starts unpaid. */
    @Synchronized fun setTier(userId: String, tier: String?) {
        if (tier == null) tiers.remove(userId) else tiers[userId] = tier
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val path = exchange.requestURI.path
        val target = exchange.requestHeaders.getFirst("X-Amz-Target")
        val user = Regex("/api/v1/users/([^/]+)/(mailchimp/event|lap-usage)").matchEntire(path)
        try {
            when {
                // No SigV4 signature is checked here, so any request carrying an X-Amz-Target
                // header is handled as a Kinesis call; real AWS rejects requests that are not
                // signed.
                target != null -> putRecords(exchange, target, body)
                exchange.requestMethod == "POST" && path == "/" -> publish(exchange, body)
                user == null -> send(exchange, 404, TEXT, "no route for ${exchange.requestMethod} $path")
                exchange.requestMethod == "POST" && user.groupValues[2] == "mailchimp/event" ->
                    emailEvent(exchange, user.groupValues[1], body)
                exchange.requestMethod == "GET" && user.groupValues[2] == "lap-usage" -> lapUsage(exchange, user.groupValues[1])
                else -> send(exchange, 405, TEXT, "method not allowed")
            }
        } catch (e: Exception) {
            send(exchange, 400, TEXT, "bad request: $e")
        }
    }

    private fun putRecords(exchange: HttpExchange, target: String, body: String) {
        if (target != "Kinesis_20131202.PutRecords") return kinesisError(exchange, "UnknownOperationException", target)
        val request = Json.parseToJsonElement(body).jsonObject
        val stream = (request["StreamARN"] ?: request["StreamName"])?.jsonPrimitive?.content
            ?: return kinesisError(exchange, "ValidationException", "StreamARN or StreamName is required")
        val results = synchronized(this) {
            // Any stream name or ARN is accepted and its list is created on first use, where
            // Kinesis answers ResourceNotFoundException for a stream that does not exist; the
            // 500-record limit per PutRecords call is not enforced either.
            val kept = records.getOrPut(stream) { mutableListOf() }
            request.getValue("Records").jsonArray.map {
                val record = it.jsonObject
                val data = Base64.getDecoder().decode(record.getValue("Data").jsonPrimitive.content)
                kept += KinesisRecord(stream, record.getValue("PartitionKey").jsonPrimitive.content, data)
                buildJsonObject {
                    // Sequence numbers here are the stream's running record count padded to 56
                    // digits, so the third record kept gets 55 zeros then 3, and every record
                    // lands on one fixed shard, unlike Kinesis, which hashes the partition key to
                    // pick a shard.
                    put("SequenceNumber", kept.size.toString().padStart(56, '0'))
                    put("ShardId", "shardId-000000000000")
                }
            }
        }
        send(exchange, 200, AMZ_JSON, buildJsonObject {
            // FailedRecordCount is always 0 here, while Kinesis can fail single entries, for
            // example under throttling, and report them in that count.
            put("FailedRecordCount", 0)
            put("Records", JsonArray(results))
        }.toString())
    }

    private fun kinesisError(exchange: HttpExchange, type: String, message: String) =
        send(exchange, 400, AMZ_JSON, buildJsonObject { put("__type", type); put("message", message) }.toString())

    private fun publish(exchange: HttpExchange, body: String) {
        val form = body.split('&').filter { it.isNotEmpty() }.associate {
            val pair = it.split('=', limit = 2)
            decode(pair[0]) to decode(pair.getOrElse(1) { "" })
        }
        if (form["Action"] != "Publish") return snsError(exchange, "InvalidAction", "unsupported action ${form["Action"]}")
        val topic = form["TopicArn"] ?: form["TargetArn"] ?: return snsError(exchange, "InvalidParameter", "TopicArn is required")
        val message = form["Message"] ?: return snsError(exchange, "InvalidParameter", "Message is required")
        val lapUser = runCatching {
            val lap = Json.parseToJsonElement(message).jsonObject
            (lap["lap"] ?: lap["session"])!!.jsonObject.getValue("userId").jsonPrimitive.content
        }.getOrNull()
        synchronized(this) {
            // Any topic ARN is accepted, while SNS answers NotFound for a topic that does not
            // exist.
            messages.getOrPut(topic) { mutableListOf() } += message
            if (lapUser != null) laps[lapUser] = (laps[lapUser] ?: 0) + 1
        }
        send(exchange, 200, XML, "<PublishResponse xmlns=\"$SNS_NS\"><PublishResult><MessageId>${UUID.randomUUID()}" +
            "</MessageId></PublishResult><ResponseMetadata><RequestId>${UUID.randomUUID()}</RequestId>" +
            "</ResponseMetadata></PublishResponse>")
    }

    private fun snsError(exchange: HttpExchange, code: String, message: String) =
        send(exchange, 400, XML, "<ErrorResponse xmlns=\"$SNS_NS\"><Error><Type>Sender</Type><Code>$code</Code>" +
            "<Message>$message</Message></Error><RequestId>${UUID.randomUUID()}</RequestId></ErrorResponse>")

    private fun emailEvent(exchange: HttpExchange, userId: String, body: String) {
        emailErrorStatus?.let { return send(exchange, it, JSON, "{\"message\":\"e-mail event refused\"}") }
        // The app sends its event as a JSON string that holds the event object.
        val event = Json.parseToJsonElement(body).let { if (it is JsonPrimitive) Json.parseToJsonElement(it.content) else it }
        synchronized(this) { emails.getOrPut(userId) { mutableListOf() } += event.jsonObject.toString() }
        send(exchange, 200, JSON, "{\"success\":true}")
    }

    private fun lapUsage(exchange: HttpExchange, userId: String) {
        val resetTime = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        val (recorded, tier) = synchronized(this) { lapsRecorded(userId) to tiers[userId] }
        send(exchange, 200, JSON, buildJsonObject {
            put("status", 200)
            put("message", "OK")
            putJsonObject("data") {
                putJsonArray("membershipBenefits") { if (tier != null) addJsonObject { put("benefitId", tier) } }
                put("lapsRecorded", recorded)
                put("lapsUsageLimit", freeLapLimit)
                put("usageReset", resetTime)
            }
        }.toString())
    }

    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

    private fun send(exchange: HttpExchange, status: Int, contentType: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val TEXT = "text/plain"
        const val JSON = "application/json"
        const val AMZ_JSON = "application/x-amz-json-1.1"
        const val XML = "text/xml"
        const val SNS_NS = "https://sns.amazonaws.com/doc/2010-03-31/"
    }
}

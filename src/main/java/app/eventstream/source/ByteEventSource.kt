@file:OptIn(InternalApi::class)

package app.eventstream.source

import app.eventstream.MessageDecoder
import app.eventstream.MessageOptions
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/** A field's serial name in the JSON payload. */
class StringHeaderValue(val value: String)

/** A JSON payload read field by field by smithy's JSON deserializer. */
class ByteEventSource(payload: ByteArray) : MessageDecoder {
    private val deserializer = JsonDeserializer(payload)

    override fun openCursor(options: MessageOptions): MessageDecoder.DecodedEventCursor {
        // All cursors share one deserializer, so a second cursor carries on where the first
        // stopped.
        val fields = deserializer.deserializeStruct(options.descriptor)
        return object : MessageDecoder.DecodedEventCursor {
            override fun nextType() = fields.findNextFieldIndex()
            // Valid only right after nextType has returned a field index.
            override fun read() = fields.deserializeString()
            override fun skip() = fields.skipValue()
        }
    }
}

@file:OptIn(InternalApi::class)

package z6

import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

// smithy's JSON serializer and deserializer under the names that app/auth calls them by.

/** A field's name in the JSON payload. */
class i_2(name: String) {
    /**
     * The JSON serde matches a field by this trait, so name must be the exact key, case included,
     * as in "ClientId".
     */
    val trait = JsonSerialName(name)
}

/** Writes one JSON struct: g begins it, a gives the bytes. */
class j_2 {
    /**
     * Each j_2 holds one serializer for one struct: call g once, end with p_2.i, then read a.
     */
    private val serializer = JsonSerializer()

    fun g(struct: x6.i_2) = x6.p_2(serializer.beginStruct(struct.descriptor))

    fun a(): ByteArray = serializer.toByteArray()
}

/** Reads a JSON payload. */
class a_2(payload: ByteArray) : x6.b_2 {
    private val deserializer = JsonDeserializer(payload)

    override fun k(struct: x6.i_2) = x6.b_2.c_2(deserializer.deserializeStruct(struct.descriptor))
}

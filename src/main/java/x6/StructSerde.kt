@file:OptIn(InternalApi::class)

package x6

import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.StructSerializer

// The smithy serde types under the names that app/auth calls them by (its members as app/auth calls them).

/** Serial kinds: h_2.a a string, c_2.a an enum's value. */
class m_2 private constructor() {
    class h_2 private constructor() {
        companion object {
            /**
             * The same static-field exposure applies here as on h_2.a.
             */
            @JvmField
            val a: SerialKind = SerialKind.String
        }
    }

    class c_2 private constructor() {
        companion object {
            @JvmField
            val a: SerialKind = SerialKind.Enum
        }
    }
}

/** A field by its JSON name; [a] is its index once added to an [i_2]. */
class h_2(kind: SerialKind, name: z6.i_2) : SdkFieldDescriptor(kind, name.trait) {
    /**
     * The index is set when a_2 builds the descriptor, counted from 0 in the order b added the
     * fields; read it only after a_2.a.
     */
    fun a(): Int = index
}

/** A struct's fields, built with [a_2]: b adds a field, a builds. */
class i_2 private constructor(val descriptor: SdkObjectDescriptor) {
    class a_2 {
        private val fields = mutableListOf<h_2>()

        fun b(field: h_2) = fields.add(field)

        /**
         * The built descriptor lists the fields in the order b added them, so that order fixes
         * each field's index.
         */
        fun a() = i_2(SdkObjectDescriptor.build { fields.forEach { field(it) } })
    }
}

/** Writes a struct's fields: m a string field, i ends the struct. */
class p_2(private val serializer: StructSerializer) {
    fun m(field: h_2, value: String) = serializer.field(field, value)

    /**
     * endStruct closes the JSON object; it must come after the last m and before j_2.a takes the
     * bytes.
     */
    fun i() = serializer.endStruct()
}

/** Reads a struct's fields through the iterator that k gives. */
interface b_2 {
    fun k(struct: i_2): c_2

    /** h: the next field's index (null at the end); b: its string value; c: skips its value. */
    class c_2(private val fields: Deserializer.FieldIterator) {
        /**
         * Null once the object has no more keys. A key that no field names still gives a non-null
         * index, and c must skip its value before h is called again.
         */
        fun h(): Int? = fields.findNextFieldIndex()

        fun b(): String = fields.deserializeString()

        fun c() = fields.skipValue()
    }
}

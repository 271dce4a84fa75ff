@file:OptIn(InternalApi::class)

package app.eventstream

import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import app.eventstream.source.StringHeaderValue

/** Reads the fields of one encoded struct through the cursor that [openCursor] gives. */
interface MessageDecoder {
    /**
     * Each call reads a struct from the payload's current position, with field indices taken from
     * the options' descriptor.
     */
    fun openCursor(options: MessageOptions): DecodedEventCursor

    /** The next field's index among the options' filters (null at the struct's end), then its value. */
    interface DecodedEventCursor {
        /**
         * A key not among the filters still has a value, which must be passed over with skip
         * before the next call.
         */
        fun nextType(): Int?
        fun read(): String
        fun skip()
    }
}

/** The kind of value a field holds. */
sealed class HeaderValueType(val kind: SerialKind) {
    object StringType : HeaderValueType(SerialKind.String)
}

/** One field of a struct, by its serial name; [typeId] is its index once added to [MessageOptions]. */
class EventTypeFilter(type: HeaderValueType, name: StringHeaderValue) {
    val descriptor = SdkFieldDescriptor(type.kind, JsonSerialName(name.value))
    /**
     * Set when the builder adds the descriptor, in addFilter order: the first filter added is 0,
     * the next 1.
     */
    val typeId: Int get() = descriptor.index
}

/** The fields of a struct that a cursor reports. */
class MessageOptions private constructor(val descriptor: SdkObjectDescriptor) {
    object ReadMode

    class MessageOptionsBuilder {
        private val filters = mutableListOf<EventTypeFilter>()

        fun addFilter(filter: EventTypeFilter) = filters.add(filter)

        /**
         * Filters are added in list order, so the indices follow the order of addFilter calls.
         */
        fun build() = MessageOptions(SdkObjectDescriptor.build { filters.forEach { field(it.descriptor) } })
    }

    companion object {
        @JvmField
        val READ_MODE = ReadMode
    }
}

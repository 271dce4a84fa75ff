package strings

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.format

/** A text resource formatted with its arguments. */
object StatusBuilder {
    /**
     * args are spread into format, so their count must match the resource's placeholders.
     */
    fun format(resource: StringResource, vararg args: Any): StringDesc = resource.format(*args)
}

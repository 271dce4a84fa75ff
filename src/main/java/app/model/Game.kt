/*
 * Holds a game's two ids, localized names, image and a flag for app recording support.
 */
package app.model

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

data class Game (
    val id: Int,
    val backEndId : String,
    val name: StringResource,
    val shortName: StringResource,
    val image: ImageResource,
    val recordingSupportedByApp : Boolean
)

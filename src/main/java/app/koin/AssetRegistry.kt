/*
 * Each call returns a new GraphicAsset, and data class instances with the same name compare equal.
 */
package app.koin

import app.graphics.GraphicAsset

/** The game buttons' backgrounds. */
object AssetRegistry {
    fun primaryBackground() = GraphicAsset("primaryBackground")

    fun primaryAltBackground() = GraphicAsset("primaryAltBackground")

    fun leftCornerBackground() = GraphicAsset("leftCornerBackground")

    fun leftCornerAltBackground() = GraphicAsset("leftCornerAltBackground")
}

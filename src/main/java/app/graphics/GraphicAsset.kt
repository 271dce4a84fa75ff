package app.graphics

/** A picture of the app's, by its name. */
data class GraphicAsset(val name: String)

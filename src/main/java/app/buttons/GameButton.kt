package app.buttons

import app.graphics.GraphicAsset
import app.telemetry.TelemetryStatus

/** A button of a game's screen: its size, where it sits, its background, and the status it lays out. */
abstract class GameButton {
    /**
     * 1f draws the button at its natural size; subclasses may override it.
     */
    open val scale: Float = 1f
    abstract val position: Position
    abstract val background: GraphicAsset

    abstract fun buildLayout(): TelemetryStatus

    enum class Position { Center, Left }
}

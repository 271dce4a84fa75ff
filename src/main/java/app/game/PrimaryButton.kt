package app.game

import app.buttons.GameButton
import app.graphics.GraphicAsset
import app.koin.AssetRegistry
import app.telemetry.TelemetryStatus

/** The full-size button in the centre; it shows the base status. */
class PrimaryButton : GameButton() {
    override val position = Position.Center

    override val background: GraphicAsset
        get() = AssetRegistry.primaryBackground()

    override fun buildLayout(): TelemetryStatus = TelemetryStatus.Base
}

/** The alternative look of [PrimaryButton]. */
class PrimaryAltButton : GameButton() {
    /**
     * Same position and layout as PrimaryButton; only the background differs.
     */
    override val position = Position.Center

    override val background: GraphicAsset
        get() = AssetRegistry.primaryAltBackground()

    override fun buildLayout(): TelemetryStatus = TelemetryStatus.Base
}

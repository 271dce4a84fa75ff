/*
 * Defines a left-positioned game button at 0.32 scale whose background and layout parameters come
 * from the registries' alternate left-corner entries, with component and style taken from the
 * configuration.
 */
package app.game

import app.buttons.GameButton
import app.gameplay.GameConfigurationParameters
import app.graphics.GraphicAsset
import app.koin.AssetRegistry
import app.koin.FieldRegistry
import app.telemetry.TelemetryStatus
import app.telemetry.TelemetryStatusBuilder

class LeftCornerAltButton(
    private val config: GameConfigurationParameters,
) : GameButton() {

    override val scale = kotlin.run {
        0.32f
    }

    override val position = Position.Left

    /**
     * A getter rather than a stored value, so the registry is queried on every read.
     */
    override val background: GraphicAsset
        get() = AssetRegistry.leftCornerAltBackground()

    /**
     * Builds a Base telemetry status; the configuration's component and style are read again on
     * each call.
     */
    override fun buildLayout(): TelemetryStatus {
        return TelemetryStatusBuilder.build(
            status = TelemetryStatus.Base,
            params = FieldRegistry.leftCornerAltParams(),
            component = config.component(),
            style = config.style(),
        )
    }
}

/*
 * Builds the same four-page setup guide for every game. The pages are a Wi-Fi text page, a menu
 * page with an image above its text, a UDP text page, and a format page.
 */
package network

import androidx.compose.ui.unit.dp
import app.R
import configuration.GameInstructions
import configuration.Network
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import instructions.InstructionStep
import instructions.TextInstructionStep

/** The instruction sets shipped with the app: the F1 games' UDP telemetry settings, in the set's UDP format. */
class NetworkImpl : Network {
    /**
     * gameId is not read, so only set changes the result; for example, set 2023 fills the last
     * page's text with 2023.
     */
    override fun getInstructions(set: Int, gameId: Int) = GameInstructions(
        listOf(
            TextInstructionStep(StringResource(R.string.instruction_wifi).desc()),
            InstructionStep(
                StringResource(R.string.instruction_menu).desc(),
                ImageResource(R.drawable.instruction_telemetry_settings),
                160.dp,
                InstructionStep.ImagePosition.Top,
            ),
            TextInstructionStep(StringResource(R.string.instruction_udp).desc()),
            TextInstructionStep(StringResource(R.string.instruction_format).format(set)),
        )
    )
}

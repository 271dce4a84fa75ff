package instructions

import androidx.compose.ui.unit.Dp
import configuration.Instruction
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc

/** A page with an image beside, above or below its text. */
class InstructionStep(val name: StringDesc, val image: ImageResource, val imageWidth: Dp, val imagePosition: ImagePosition) :
    Instruction {
    /**
     * Where the image sits relative to the text; imageWidth applies in every position.
     */
    enum class ImagePosition { Top, Bottom, Left, Right }
}

/** A page of text only. */
class TextInstructionStep(val text: StringDesc) : Instruction

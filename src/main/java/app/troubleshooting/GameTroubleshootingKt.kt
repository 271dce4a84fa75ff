/*
 * Builds a scrollable troubleshooting screen for one game: it fetches the game session provider
 * and parser from the current Koin scope, shows a fallback message when the game id is unknown,
 * and otherwise draws a title, a subtitle and a numbered series of step cards. A single StepIndex,
 * created fresh on each composition, is passed to every TroubleshootingStep, which advances it
 * before drawing, so numbers and alternating colours follow call order. The configuration step is
 * drawn only when the parser reports that the game requires configuration.
 */
package app.troubleshooting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.authui.GameConfigRoute
import app.gameconfiguration.UnknownGameMessage
import app.session.GameSessionProvider
import app.koin.FieldRegistry
import configuration.Parser
import app.theme.secondaryButtonColors
import app.theme.stepBackground
import app.theme.stepBackgroundAlt
import app.theme.stepForeground
import app.theme.stepForegroundAlt
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import org.koin.compose.currentKoinScope

@Composable
fun GameTroubleshootingScreen(gameId: Int, mainScreenNavController: NavHostController) {
    val sessionScope = currentKoinScope()
    // Keyed on the scope, so the same provider instance is kept across recompositions and is
    // fetched again only if the scope changes.
    val gameSessionProvider = remember(null, sessionScope, null) {
        sessionScope.get<GameSessionProvider>(GameSessionProvider::class, null, null)
    }
    val parserScope = currentKoinScope()
    val parser = remember(null, parserScope, null) {
        parserScope.get<Parser>(Parser::class, null, null)
    }
    val game = gameSessionProvider.findGame(gameId)
    
    // Returning early skips the whole step layout, so no step numbering happens for an unknown
    // game.
    if (game == null) {
        UnknownGameMessage()
        return
    }
    
    val parseResult = parser.parse(gameId)
    // A null parse result counts as no configuration needed, so the configuration step is hidden.
    val showWarning = parseResult?.requiresConfiguration ?: false
    
    Column(
        modifier = Modifier.fillMaxSize(1f).verticalScroll(rememberScrollState())
            .padding(10.dp, 6.dp)
    ) {
        // The game's name is resolved to a string with the current context and inserted into the
        // formatted screen title.
        Text(
            text = FieldRegistry.screenTitle.format(
                game.name.getString(LocalContext.current)
            ).toString(LocalContext.current),
            modifier = Modifier.padding(2.dp, 4.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(FieldRegistry.screenSubtitle.resourceId),
            modifier = Modifier.padding(2.dp, 4.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(
            Modifier.height(24.dp),
        )
        // Numbering restarts on every composition; each step advances the shared index.
        val stepIndex = StepIndex(0)
        // Slot 0 goes to odd-numbered steps and slot 1 to even-numbered ones; both arrays must
        // hold at least two entries.
        val bgColors: Array<Color> = arrayOf(
            MaterialTheme.colorScheme.stepBackground(),
            MaterialTheme.colorScheme.stepBackgroundAlt()
        )
        val foregroundColors: Array<Color> = arrayOf(
            MaterialTheme.colorScheme.stepForeground(),
            MaterialTheme.colorScheme.stepForegroundAlt()
        )
        TroubleshootingStep(
            title = FieldRegistry.introStepTitle,
            text = FieldRegistry.introStepText,
            bgColors = bgColors,
            foregroundColors = foregroundColors,
            index = stepIndex
        )
        // Because numbering comes from call order, leaving this step out shifts later numbers
        // down: with it, the follow-up step is 3 and the final step is 4; without it, they are 2
        // and 3.
        if (showWarning) {
            TroubleshootingStep(
                title = FieldRegistry.configStepTitle,
                text = FieldRegistry.configStepText,
                bgColors = bgColors,
                foregroundColors = foregroundColors,
                index = stepIndex,
                content = {
                    SecondaryButton(FieldRegistry.openConfigButton.desc().toString(LocalContext.current), {
                        // The troubleshooting entry is popped before the configuration route is
                        // pushed, so going back from configuration returns to whatever lay beneath
                        // this screen, not to this screen.
                        mainScreenNavController.popBackStack()
                        mainScreenNavController.navigate(GameConfigRoute.buildPath(gameId))
                    })
                }
            )
        }
        TroubleshootingStep(
            title = FieldRegistry.followUpStepTitle,
            text = FieldRegistry.followUpStepText,
            bgColors = bgColors,
            foregroundColors = foregroundColors,
            index = stepIndex
        )
        TroubleshootingStep(
            title = FieldRegistry.finalStepTitle,
            text = FieldRegistry.finalStepText,
            bgColors = bgColors,
            foregroundColors = foregroundColors,
            index = stepIndex
        )
    }
}

@Composable
fun SecondaryButton(title: String, action: () -> Unit) {
    Button(
        onClick = action,
        modifier = Modifier.padding(4.dp, 8.dp),
        colors = MaterialTheme.colorScheme.secondaryButtonColors(),
    ) {
        Text(text = title)
    }
}

/**
 * Draws one rounded card with a numbered title, body text and optional extra content, and mutates
 * the shared index as a side effect. Colour slot is (count + 1) % 2: the first step gets count 1,
 * giving slot 0, the second gets count 2, giving slot 1, and so on alternating.
 */
@Composable
fun TroubleshootingStep(
    title: StringResource,
    text: StringResource,
    bgColors: Array<Color>,
    foregroundColors: Array<Color>,
    index: StepIndex,
    content: (@Composable () -> Unit)? = null
) {
    // The increment must happen before anything is drawn, so the first step shows 1 rather than 0
    // and its colour slot is computed from that same number.
    index.count = index.count + 1
    Column(
        modifier = Modifier.background(bgColors[(index.count + 1) % 2], RoundedCornerShape(4.dp))
            .padding(16.dp, 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title resource is formatted with the step number.
        Text(
            text = title.format(index.count)
                .toString(LocalContext.current),
            color = foregroundColors[(index.count + 1) % 2],
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(2.dp, 4.dp).fillMaxWidth(1f)
        )
        Text(
            text = text.desc().toString(LocalContext.current),
            color = foregroundColors[(index.count + 1) % 2],
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(2.dp, 4.dp).fillMaxWidth(1f)
        )
        // Extra content, such as the configuration button, is placed inside the card below the
        // body text.
        content?.invoke()
    }
    // The spacer sits outside the card's Column, so it adds a gap between cards without enlarging
    // the coloured background.
    Spacer(Modifier.height(10.dp))
}

/** The number of the step drawn last; each step advances it. */
class StepIndex(var count: Int)

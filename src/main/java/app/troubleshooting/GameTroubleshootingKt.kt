package app.troubleshooting

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.authui.GameConfigRoute
import app.gameconfiguration.UnknownGameMessage
import app.games.GameSessionProvider
import app.koin.FieldRegistry
import app.parsing.Parser
import app.theme.secondaryButtonColors
import app.theme.stepBackground
import app.theme.stepBackgroundAlt
import app.theme.stepForeground
import app.theme.stepForegroundAlt
import c1.a2_2
import c2.b0_2
import l3.l_2
import l3.v_2
import x.c1_2
import x.n0_2
import x.z0_2
import x0.g_2

@Composable
fun GameTroubleshootingScreen(gameId: Int, mainScreenNavController: v_2) {
    val sessionScope = if_.a_2.c().current
    val gameSessionProvider = remember(null, sessionScope, null) {
        sessionScope.e(GameSessionProvider::class, null, null)
    } as GameSessionProvider
    val parserScope = if_.a_2.c().current
    val parser = remember(null, parserScope, null) {
        parserScope.e(Parser::class, null, null)
    } as Parser
    val game = gameSessionProvider.getGame(gameId)
    
    // An unknown game shows only the message; the parser is never consulted and no steps are
    // drawn.
    if (game == null) {
        UnknownGameMessage()
        return
    }
    
    val parseResult = parser.parseForGame(gameId)
    // A null parse result counts as no warnings, so the config step stays hidden.
    val showWarning = parseResult?.hasWarnings ?: false
    
    Column(
        modifier = n0_2.j(
            t.i1_2.d(z0_2.i(g_2.s, 1f), t.i1_2.a()),
            l2.g_2.k(10f),
            l2.g_2.k(6f)
        )
    ) {
        Text(
            text = n9.e_2.b(
                FieldRegistry.screenTitle,
                game.name.b(LocalContext.current)
            ).a(LocalContext.current),
            modifier = n0_2.j(g_2.s, l2.g_2.k(2f), l2.g_2.k(4f))
                .b(x0.b_2.a.f()),
            color = MaterialTheme.colorScheme.i(),
            fontWeight = b0_2.w.a(),
            style = MaterialTheme.typography.m()
        )
        Text(
            text = u1.e_2.b(FieldRegistry.screenSubtitle.a()),
            modifier = n0_2.j(g_2.s, l2.g_2.k(2f), l2.g_2.k(4f))
                .b(x0.b_2.a.f()),
            color = MaterialTheme.colorScheme.i(),
            textAlign = i2.j_2.b.a(),
            style = MaterialTheme.typography.a()
        )
        c1_2.a(
            z0_2.o(g_2.s, l2.g_2.k(24f)),
        )
        // Numbering restarts on every composition; each step advances the shared index.
        val stepIndex = StepIndex(0)
        // Both arrays must hold exactly two entries, because steps index them with a value mod 2.
        val bgColors: Array<a2_2> = arrayOf(
            MaterialTheme.colorScheme.stepBackground(),
            MaterialTheme.colorScheme.stepBackgroundAlt()
        )
        val foregroundColors: Array<a2_2> = arrayOf(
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
        // The config step appears only when parsing reported warnings, so follow-up and final
        // steps are numbered 3 and 4 with it and 2 and 3 without it.
        if (showWarning) {
            TroubleshootingStep(
                title = FieldRegistry.configStepTitle,
                text = FieldRegistry.configStepText,
                bgColors = bgColors,
                foregroundColors = foregroundColors,
                index = stepIndex,
                content = {
                    SecondaryButton(o9.f_2.a(FieldRegistry.openConfigButton).a(LocalContext.current), {
                        mainScreenNavController.a0()
                        l_2.W(mainScreenNavController, GameConfigRoute.buildPath(gameId))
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
    androidx.compose.material3.k_2.a(
        onClick = action,
        modifier = n0_2.j(g_2.s, l2.g_2.k(4f), l2.g_2.k(8f)),
        colors = MaterialTheme.colorScheme.secondaryButtonColors(),
    ) {
        Text(text = title)
    }
}

/**
 * Draws one numbered step in alternating colours and advances the shared index as a side effect,
 * so the order of calls decides the numbering.
 */
@Composable
fun TroubleshootingStep(
    title: n9.d_2,
    text: n9.d_2,
    bgColors: Array<a2_2>,
    foregroundColors: Array<a2_2>,
    index: StepIndex,
    content: (@Composable () -> Unit)? = null
) {
    // Incrementing before rendering makes the first step show 1. Because the counter is shared,
    // hiding the config step renumbers every later step.
    index.count = index.count + 1
    Column(
        modifier = n0_2.j(
            t.g_2.a(g_2.s, bgColors[(index.count + 1) % 2], e0.g_2.c(l2.g_2.k(4f))),
            l2.g_2.k(16f),
            l2.g_2.k(24f)
        ),
        horizontalAlignment = x0.b_2.a.f()
    ) {
        Text(
            text = n9.e_2.b(title, index.count)
                .a(LocalContext.current),
            color = foregroundColors[(index.count + 1) % 2],
            style = MaterialTheme.typography.m(),
            fontWeight = b0_2.w.e(),
            modifier = z0_2.m(n0_2.j(g_2.s, l2.g_2.k(2f), l2.g_2.k(4f)), 1f)
        )
        Text(
            text = o9.f_2.a(text).a(LocalContext.current),
            color = foregroundColors[(index.count + 1) % 2],
            style = MaterialTheme.typography.a(),
            modifier = z0_2.m(n0_2.j(g_2.s, l2.g_2.k(2f), l2.g_2.k(4f)), 1f)
        )
        // Optional extra content goes below the step's text, inside the same coloured column.
        content?.invoke()
    }
    c1_2.a(z0_2.o(g_2.s, l2.g_2.k(10f)))
}

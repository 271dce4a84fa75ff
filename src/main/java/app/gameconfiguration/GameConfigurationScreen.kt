/*
 * Builds the setup screen for one game. It looks up the game by id and then shows one of four
 * views: a Wi-Fi error, a "no configuration needed" message, a paged walkthrough of instructions
 * with a confirm button, or a "recording not supported" view with email and laps-report actions.
 * The screen passes the header and body as composable lambdas to OrientationWrapper, which places
 * them side by side in landscape and stacks them in portrait. Click handlers are plain functions
 * that return lambdas. These lambdas write to MutableState values remembered in the screen, so
 * dialogs appear or vanish on the next recomposition. The email request runs in a coroutine scope
 * tied to this composition.
 */
package app.gameconfiguration

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import configuration.GameInstructions
import configuration.Instruction
import configuration.InstructionSetSelector
import configuration.Network
import configuration.Parser

import connectivity.ConnectivityState

import app.session.GameSessionProvider

import instructions.InstructionStep
import instructions.TextInstructionStep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.navigation.NavHostController

import app.model.Game

import org.koin.compose.koinInject

import app.koin.FieldRegistry

import web.TTEmail
import web.TTWebUrls

import app.freemium.AppSettings

import strings.StatusBuilder

import dev.icerock.moko.resources.desc.StringDesc

import app.theme.activePageIndicator
import app.theme.headerImageBorder
import app.theme.inactivePageIndicator
import app.theme.secondaryButtonColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameConfigurationScreen(
    gameId: Int,
    connectivityState: ConnectivityState,
    mainScreenNavController: NavHostController
) {
    // All collaborators come from Koin, so any one of these types missing from the graph fails
    // here, before anything is drawn.
    val gameSessionProvider: GameSessionProvider = koinInject()
    val parser: Parser = koinInject()
    val network: Network = koinInject()
    val instructionSetSelector: InstructionSetSelector = koinInject()
    val appSettings: AppSettings = koinInject()
    val reporter: TTWebUrls = koinInject()
    val profile: TTEmail = koinInject()
    // This scope belongs to the composition, so an email request still running is cancelled when
    // the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Only the Wifi state counts as connected. Any other state hides the header instruction texts
    // and, for games whose recording is supported, shows NoWifiError instead of the walkthrough.
    val isOnWifi = connectivityState == ConnectivityState.Wifi
    // When the id is unknown, only the message is drawn and the function returns, so parser,
    // network and selector are never used.
    val game = gameSessionProvider.findGame(gameId)
    if (game == null) {
        UnknownGameMessage()
        return
    }
    // A null parse result is treated the same as instructions that need no configuration.
    val instructionsInfo: GameInstructions? = parser.parse(gameId)

    val hasInstructions = instructionsInfo != null && instructionsInfo.requiresConfiguration
    val recordingSupported = game.recordingSupportedByApp

    // The header graphic is always drawn. The two explanatory texts appear only when instructions
    // exist and the device is on Wi-Fi, the same condition that reaches the pager below.
    val gameDependentHeaderAndTitle: @Composable (Modifier) -> Unit = {
        val backgroundColor = MaterialTheme.colorScheme.headerImageBorder()
        GameConfigurationHeaderGraphic(
            game = game,
            backgroundColor = backgroundColor
        )
        if (hasInstructions && isOnWifi) {
            GettingItAllConnectedText()
            EnableTelemetryInGameText(
                game = game
            )
        }
    }

    // The ColumnScope receiver lets the body call Modifier.weight on the pager. The branches are
    // checked in this order: unsupported recording first, then missing Wi-Fi, then missing
    // instructions, and only then the walkthrough.
    val gameDependentInstructionsAndButton: @Composable ColumnScope.(Modifier) -> Unit = {
        if (recordingSupported) {
            if (!isOnWifi) {
                NoWifiError()
            } else if (!hasInstructions) {
                GameRequiresNoConfigurationView()
            } else {
                // The selector picks an instruction set for this game and the network supplies its
                // steps. Each step becomes one page. This call runs again on every recomposition
                // of this lambda.
                val pages = network.getInstructions(instructionSetSelector.select(gameId), gameId).steps

                // The page count is read from pages.size, while the current page survives
                // recompositions because the state is remembered.
                val pagerState = rememberPagerState { pages.size }

                // weight(1f) lets the pager take the height left in the column, which keeps the
                // confirm button below it.
                InstructionsPager(
                    instructions = pages,
                    pagerState = pagerState,
                    modifier = Modifier.weight(1f)
                )

                // With 3 pages, index 2 gives true and indexes 0 and 1 give false. With 0 pages,
                // size - 1 is -1, so the result is false.
                val isLast = pagerState.currentPage == pages.size - 1

                // The button click sets this to true on a page that is not the last;
                // checkoutAlertDismiss sets it back to false.
                val showDialog = remember { mutableStateOf(false) }

                if (showDialog.value) {
                    CheckoutAllInstructionsAlert(showDialog.value) {
                        checkoutAlertDismiss(showDialog)
                    }
                }

                // Both the label and the colours follow isLast. On the last page the button shows
                // telemetryIsConfigured with default colours; otherwise it shows nextInstruction
                // with secondary colours. A page change recomposes this block, so the click lambda
                // is rebuilt with the current value of isLast.
                TelemetryIsConfiguredButton(
                    visible = isLast,
                    text = stringResource(
                        (if (isLast) FieldRegistry.telemetryIsConfigured else FieldRegistry.nextInstruction).resourceId
                    ),
                    onClick = telemetryButtonClick(
                        isLast,
                        appSettings,
                        gameId,
                        mainScreenNavController,
                        showDialog
                    )
                )
            }
        } else {
            // These three states are shared between emailSendClick, which sets them, and the two
            // dismiss handlers, which reset them.
            val showEmailSentAlert = remember { mutableStateOf(false) }
            val showEmailFailedAlert = remember { mutableStateOf(false) }
            val emailErrorCodeState = remember { mutableStateOf<Int?>(null) }

            RecordingOfGameNotSupportedByAppView(
                game = game,
                onSendEmailClick = emailSendClick(
                    coroutineScope,
                    profile,
                    game,
                    emailErrorCodeState,
                    showEmailSentAlert,
                    showEmailFailedAlert
                ),
                onAnalyzeMyLapsClick = analyzeLapsClick(
                    mainScreenNavController,
                    reporter
                )
            )

            // The first true branch wins, so if both flags were set only the sent alert would
            // show. emailSendClick sets just one of them per request.
            when {
                showEmailSentAlert.value -> {
                    EmailSentAlert(
                        visible = showEmailSentAlert.value,
                        onDismiss = remember(showEmailSentAlert) { emailSentDismiss(showEmailSentAlert) }
                    )
                }

                showEmailFailedAlert.value -> {
                    EmailFailedAlert(
                        visible = showEmailFailedAlert.value,
                        errorCode = emailErrorCodeState.value,
                        onDismiss = remember(emailErrorCodeState, showEmailFailedAlert) {
                            // The error code and the visibility flag are reset together, so a
                            // later failure never shows an old code.
                            emailFailedDismiss(emailErrorCodeState, showEmailFailedAlert)
                        }
                    )
                }
            }
        }
    }

    // Both lambdas are called by the wrapper inside its own Row or Column, which supplies the
    // scope that Modifier.weight needs.
    OrientationWrapper(gameDependentHeaderAndTitle, gameDependentInstructionsAndButton)
}

/**
 * Reading LocalConfiguration makes a rotation recompose this function and switch layouts.
 */
@Composable
fun OrientationWrapper(
    contentHeaderAndTitle: @Composable (modifier: Modifier) -> Unit,
    instructionsInfoAndConfirmButton: @Composable ColumnScope.(modifier: Modifier) -> Unit
) {
    // Any orientation other than landscape, including undefined, takes the portrait layout.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isLandscape) {
        // In landscape the header column is as wide as its content, and the instructions column
        // takes all remaining width through weight(1f).
        Row(
            modifier = Modifier.padding(8.dp).fillMaxSize()
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This weight comes from the enclosing Column's scope and is handed to the lambda
                // for use inside its own content.
                contentHeaderAndTitle(Modifier.weight(1f))
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                instructionsInfoAndConfirmButton(Modifier.weight(1f))
            }
        }
    } else {
        // In portrait both parts share one column and get a plain Modifier, so vertical space goes
        // in composition order unless a child sets its own weight, as the pager does.
        Column(
            modifier = Modifier.padding(8.dp).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            contentHeaderAndTitle(Modifier)
            instructionsInfoAndConfirmButton(Modifier)
        }
    }
}

@Composable
fun NoWifiError() {
    // The spacer adds a 6 dp gap between the header and the error box.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
    )

    // The error colour pair comes from the Material theme, so the box follows light and dark
    // schemes.
    Text(
        text = stringResource(FieldRegistry.noWifiError.resourceId),
        modifier = Modifier
            .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.onErrorContainer
    )
}

@Composable
fun UnknownGameMessage(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(FieldRegistry.unknownGame.resourceId),
        modifier = modifier.padding(8.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * Each page draws one Instruction chosen by its runtime type. TextInstructionStep is tested before
 * InstructionStep, and the first matching branch wins. Below the pager, a dot row shows the
 * position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InstructionsPager(
    instructions: List<Instruction>,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        modifier = modifier,
        state = pagerState
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // `page` ranges from 0 to the page count minus 1. That count came from this same list,
            // so the index stays in range as long as the list and the count agree.
            when (val item = instructions[page]) {
                is TextInstructionStep -> {
                    Text(
                        text = item.text.resolve(LocalContext.current),
                        modifier = Modifier.padding(8.dp),
                        textAlign = TextAlign.Start
                    )
                }

                is InstructionStep -> {
                    // The image position decides which layout function arranges the image and the
                    // name text.
                    when (item.imagePosition) {
                        InstructionStep.ImagePosition.Bottom -> {
                            InstructionImageBottomWithText(item)
                        }

                        InstructionStep.ImagePosition.Left -> {
                            InstructionImageLeftWithText(item)
                        }

                        InstructionStep.ImagePosition.Right -> {
                            InstructionImageRightWithText(item)
                        }

                        else -> {
                            // Top, and any position not named above, put the image above the text.
                            InstructionImageTopWithText(item)
                        }
                    }
                }
            }
        }
    }

    // A single page gets no indicator row. For several pages there is one 10 dp dot per page; with
    // 4 pages on index 1, only the second dot uses the active colour.
    if (instructions.size > 1) {
        Row(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            repeat(instructions.size) { i ->
                val color = if (pagerState.currentPage == i) {
                    MaterialTheme.colorScheme.activePageIndicator()
                } else {
                    MaterialTheme.colorScheme.inactivePageIndicator()
                }
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(10.dp)
                )
            }
        }
    }
}

/**
 * The text comes first and the image follows on its right, with the width fixed by
 * instruction.imageWidth.
 */
@Composable
fun InstructionImageRightWithText(instruction: InstructionStep) {
    Row {
        Text(
            text = instruction.name.resolve(LocalContext.current),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Start
        )
        Image(
            painter = painterResource(instruction.image.drawableResId),
            contentDescription = "Instruction Image",
            modifier = Modifier
                .width(instruction.imageWidth)
                .padding(8.dp)
        )
    }
}

/**
 * This mirrors the right-hand layout: the image comes first, then the text.
 */
@Composable
fun InstructionImageLeftWithText(instruction: InstructionStep) {
    Row {
        Image(
            painter = painterResource(instruction.image.drawableResId),
            contentDescription = "Instruction Image",
            modifier = Modifier
                .width(instruction.imageWidth)
                .padding(8.dp)
        )
        Text(
            text = instruction.name.resolve(LocalContext.current),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The text sits above an image that spans the full width, both centred horizontally.
 */
@Composable
fun InstructionImageBottomWithText(instruction: InstructionStep) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = instruction.name.resolve(LocalContext.current),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Start
        )
        Image(
            painter = painterResource(instruction.image.drawableResId),
            contentDescription = "Instruction Image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }
}

/**
 * weight(1f, fill = false) lets the image shrink to leave room for the text but never forces it to
 * stretch to fill the column.
 */
@Composable
fun InstructionImageTopWithText(instruction: InstructionStep) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(instruction.image.drawableResId),
            contentDescription = "Instruction Image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .weight(1f, fill = false)
        )
        Text(
            text = instruction.name.resolve(LocalContext.current),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * This is shown when the app cannot record the game. It offers two actions: requesting a setup
 * guide by email and opening the laps report.
 */
@Composable
fun RecordingOfGameNotSupportedByAppView(
    game: Game,
    onSendEmailClick: () -> Unit,
    onAnalyzeMyLapsClick: () -> Unit
) {
    Spacer(
        modifier = Modifier.height(6.dp)
    )

    // This highlight string is looked up inside bodyText by annotateRecursively. Only its first
    // occurrence gets the primary colour.
    val titleText = FieldRegistry.recordingNotSupportedHighlight.getString(LocalContext.current)
    // The game's name is inserted into the message template, and the template is then resolved
    // with the current context.
    val bodyText = StatusBuilder.format(
        FieldRegistry.recordingNotSupportedMessage,
        game.name.getString(LocalContext.current)
    ).resolve(LocalContext.current)

    // Each pair maps text to find to the style applied to it. Here only the highlight string is
    // styled.
    val placeHolderList = listOf(
        Pair(
            titleText, SpanStyle(
                color = MaterialTheme.colorScheme.primary
            )
        )
    )

    val annotatedString = annotateRecursively(placeHolderList, bodyText)

    Text(
        text = annotatedString,
        textAlign = TextAlign.Center,
    )
    // The email button uses filled default colours, while the laps-report action below is
    // outlined.
    Button(
        onClick = onSendEmailClick,
        modifier = Modifier
            .padding(
                horizontal = 4.dp,
                vertical = 8.dp
            ),
        colors = ButtonDefaults.buttonColors()
    ) {
        Text(text = stringResource(FieldRegistry.sendEmail.resourceId))
    }

    Spacer(
        modifier = Modifier.height(22.dp)
    )

    Text(
        text = stringResource(FieldRegistry.analyzeLapsInfo.resourceId),
        textAlign = TextAlign.Center,
    )

    OutlinedButton(
        onClick = onAnalyzeMyLapsClick,
        modifier = Modifier
            .padding(
                horizontal = 4.dp,
                vertical = 8.dp
            ),
        colors = ButtonDefaults.outlinedButtonColors(),
    ) {
        Text(text = stringResource(FieldRegistry.analyzeMyLaps.resourceId))
    }
}

/**
 * The visible flag only picks the colours. The button is always drawn and always clickable.
 */
@Composable
fun TelemetryIsConfiguredButton(
    visible: Boolean,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        colors = if (visible) {
            ButtonDefaults.buttonColors()
        } else {
            MaterialTheme.colorScheme.secondaryButtonColors()
        },
    ) {
        Text(text = text)
    }
}

@Composable
fun GameRequiresNoConfigurationView() {
    Text(text = stringResource(FieldRegistry.gameRequiresNoConfiguration.resourceId))
}

@Composable
fun GettingItAllConnectedText() {
    Text(
        text = stringResource(FieldRegistry.gettingItAllConnected.resourceId),
        color = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * The game's name is formatted into the enableTelemetryInGame template before display.
 */
@Composable
fun EnableTelemetryInGameText(game: Game) {
    val text = StatusBuilder.format(
        FieldRegistry.enableTelemetryInGame,
        game.name.getString(LocalContext.current)
    ).resolve(LocalContext.current)
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground
    )
}

@Composable
fun GameConfigurationHeaderGraphic(
    game: Game,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The image is clipped to a square with 14 dp rounded corners, between 48 and 164 dp tall, and
    // framed by an 8 dp border in the given colour. Crop fills the square without letterboxing.
    Image(
        painter = painterResource(game.image.drawableResId),
        contentDescription = stringResource(game.name.resourceId),
        modifier = modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(14.dp))
            .heightIn(48.dp, 164.dp)
            .aspectRatio(1.0f)
            .border(8.dp, backgroundColor, RoundedCornerShape(14.dp)),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Confirming and tapping outside both call onDismiss. The title and dismiss slots are empty
 * lambdas.
 */
@Composable
fun CheckoutAllInstructionsAlert(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(FieldRegistry.ok.resourceId))
                }
            },
            dismissButton = {},
            title = {},
            text = { Text(text = stringResource(FieldRegistry.checkoutAllInstructions.resourceId)) }
        )
    }
}

@Composable
fun EmailSentAlert(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(FieldRegistry.ok.resourceId))
                }
            },
            dismissButton = {},
            title = {},
            text = { Text(text = stringResource(FieldRegistry.emailSent.resourceId)) }
        )
    }
}

@Composable
fun EmailFailedAlert(visible: Boolean, errorCode: Int?, onDismiss: () -> Unit) {
    if (visible) {
        // For errorCode 42 the suffix is "\n\nCode: 42", which adds a blank line before the code;
        // null adds nothing.
        val message = (errorCode?.let { "\n\nCode: $it" } ?: "")

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(FieldRegistry.ok.resourceId))
                }
            },
            dismissButton = {},
            title = {},
            text = {
                Text(
                    text = stringResource(FieldRegistry.emailFailedMessage.resourceId) + message,
                )
            }
        )
    }
}

/**
 * Setting the flag to false hides the dialog on the next recomposition.
 */
private fun checkoutAlertDismiss(showDialog: MutableState<Boolean>) {
    run { showDialog.value = false }
}

/**
 * The returned lambda captures isLastStep from the recomposition that built it. On the last step
 * it hands off to appSettings.onTelemetryConfigured with the nav controller. On any other step it
 * opens the checkout dialog and does not move the pager.
 */
private fun telemetryButtonClick(
    isLastStep: Boolean,
    appSettings: AppSettings,
    gameId: Int,
    navController: NavHostController,
    showDialog: MutableState<Boolean>
): () -> Unit {
    return {
        if (isLastStep) {
            appSettings.onTelemetryConfigured(gameId, navController)
        } else {
            with(showDialog) {
                value = true
            }
        }
    }
}

/**
 * The request runs in the composition's coroutine scope. By this code's contract, a null result
 * means the email was sent and any other value is an error code shown in the failure dialog.
 */
private fun emailSendClick(
    coroutineScope: CoroutineScope,
    profile: TTEmail,
    game: Game,
    errorCodeState: MutableState<Int?>,
    showSentAlert: MutableState<Boolean>,
    showFailedAlert: MutableState<Boolean>
): () -> Unit {
    return {
        coroutineScope.launch {
            val code = profile.requestSetupGuide(game)
            if (code == null) {
                with(showSentAlert) {
                    value = true
                }
            } else {
                // The code is stored before the failure flag is raised, so the dialog shows the
                // code on its first frame.
                with(errorCodeState) { value = code }
                with(showFailedAlert) {
                    value = true
                }
            }
        }
    }
}

/**
 * This only hides the sent alert; the error code state is left alone.
 */
private fun emailSentDismiss(showSentAlert: MutableState<Boolean>): () -> Unit {
    return { with(showSentAlert) { value = false } }
}

/**
 * Clearing the code as well as the flag keeps a later failure from showing a stale code.
 */
private fun emailFailedDismiss(
    errorCodeState: MutableState<Int?>,
    showFailedAlert: MutableState<Boolean>
): () -> Unit {
    return {
        errorCodeState.value = null
        with(showFailedAlert) { value = false }
    }
}

/**
 * The lambda defers opening the report until the click, handing over the nav controller.
 */
private fun analyzeLapsClick(navController: NavHostController, reporter: TTWebUrls): () -> Unit = {
    reporter.openLapsReport(navController)
}

/**
 * Builds an [AnnotatedString] from [originalText] and applies each style to the first
 * occurrence of its placeholder text.
 */
@Composable
fun annotateRecursively(
    placeHolderList: List<Pair<String, SpanStyle>>,
    originalText: String
): AnnotatedString {

    // The plain original text is the starting value, so an empty placeholder list returns it
    // unstyled.
    var currentAnnotatedString = AnnotatedString.Builder().apply { append(originalText) }.toAnnotatedString()

    // Each pass copies the previous result, keeping the styles already added, and adds one span.
    // With "Hello Title world" and placeholder "Title", indexOf gives start 6 and end 6 + 5 = 11.
    for (placeHolder in placeHolderList) {
        val annotatedString = AnnotatedString.Builder().apply {
            val start = currentAnnotatedString.indexOf(placeHolder.first)
            val end = start + placeHolder.first.length
            // Appending an AnnotatedString rather than a String carries over the spans from
            // earlier passes.
            append(currentAnnotatedString)
            addStyle(placeHolder.second, start, end)
        }
        currentAnnotatedString = annotatedString.toAnnotatedString()
    }

    return currentAnnotatedString
}

/**
 * This delegates to moko-resources' toString(context), which turns the description into a
 * localized String for the given context.
 */
fun StringDesc.resolve(context: Context): String = toString(context)

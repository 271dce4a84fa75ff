/*
 * Shows the available games as a grid of image cards and sends a tapped card either to the game's
 * main route or to the route for an already added game. The selection state comes from the view
 * model's flow and is collected only while the lifecycle is active. That state picks the header
 * prompt and, through calculateGameBorderColor, each card's border colour. A tap reads AppSettings
 * to see whether the game is already added, and may add it there before navigating, so the
 * settings are both read and written on click.
 */
package ui.gameselection

import android.content.res.Configuration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController

import app.model.Game
import navigation.AddedGameRoute
import navigation.GameRoute
import resources.Strings
import app.freemium.AppSettings
import app.theme.AppColors
import app.koin.FieldRegistry
import app.gameselection.GameSelectionState
import app.gameselection.GameSelectionViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("kotlin:S3776")
fun GameSelectionScreen(
    games: List<Game>,
    modifier: Modifier = Modifier,
    mainScreenNavController: NavHostController,
    appSettings: AppSettings,
    viewModel: GameSelectionViewModel
) {
    // Determine the number of columns based on the number of games
    val maxColumns = if (games.size > 2) 2 else maxOf(games.size, 1)
    // The lifecycle owner is read during composition so that collection can stop while the screen
    // is not active.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the state and the owner, so the lifecycle-bound flow is built once and reused;
    // building a new flow on every recomposition would restart collection each time.
    val lifecycleAwareState = remember(viewModel.state, lifecycleOwner) {
        viewModel.state.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // Starting from the state's current value lets the first frame show the real selection instead
    // of waiting for the flow to emit.
    val selectedGame by lifecycleAwareState.collectAsState(initial = viewModel.state.value)

    // Get the current configuration to check if it's landscape
    val configuration = LocalConfiguration.current

    // The cards under this provider draw no ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // Games Grid
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prompt asks the user to pick a game to edit when the state is editing, and
            // otherwise to pick one to log.
            Text(
                text = stringResource(if (selectedGame.isEditing) Strings.select_game_to_edit.resourceId else Strings.select_game_to_log.resourceId),
                modifier = Modifier.padding(16.dp)
            )
            
            // GridCells.Fixed needs a count above zero, which the maxOf guard ensures: 0 games
            // gives 1 column, 1 gives 1, 2 gives 2, and 5 gives 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(maxColumns),
                contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
            ) {
                // Items are addressed by index into games, so each lambda below looks the game up
                // again with the same index.
                items(games.size) { index ->
                    // Customize the game card based on screen orientation
                    val boxModifier = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    } else {
                        Modifier
                            .aspectRatio(0.85f)
                            .fillMaxWidth()
                            .padding(4.dp)
                    }

                    Column(
                        modifier = boxModifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The border colour is worked out again on each recomposition, so it
                        // follows changes in the selection state.
                        val borderColor = calculateGameBorderColor(games[index], selectedGame)

                        // For example, if the state is editing game 3 and that game is already
                        // added, tapping game 3 opens GameRoute, while tapping an added game 5
                        // opens AddedGameRoute. A game that has not been added always goes to
                        // GameRoute. An id of -1 never counts as the edited game.
                        OutlinedButton(
                            onClick = {
                                val game = games[index]
                                // Check if the game has already been added
                                val gameAlreadyAdded = appSettings.hasGame(game.id)

                                if ((selectedGame.isEditing && game.id != -1 && selectedGame.gameId == game.id) || !gameAlreadyAdded) {
                                    // Add the game if it hasn't been added yet
                                    if (!gameAlreadyAdded) {
                                        // The game is recorded before navigating, so later taps on
                                        // it see hasGame as true.
                                        appSettings.addGame(game.id)
                                    }
                                    mainScreenNavController.navigate(GameRoute.create(game.id))
                                } else {
                                    // Otherwise open the route for an already added game
                                    mainScreenNavController.navigate(AddedGameRoute.create(game.id))
                                }
                            },
                            modifier = Modifier
                                .widthIn(min = 64.dp, max = 128.dp)
                                .aspectRatio(1f),
                            shape = RoundedCornerShape(14.dp),
                            border = BorderStroke(6.dp, borderColor),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // With zero content padding and ContentScale.Fit, the whole image fits
                            // inside the square button without cropping.
                            Image(
                                painter = painterResource(id = games[index].image.drawableResId),
                                contentDescription = stringResource(id = games[index].name.resourceId),
                                contentScale = ContentScale.Fit
                            )
                        }

                        // Game card title
                        Text(
                            text = stringResource(id = games[index].name.resourceId),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(PaddingValues(horizontal = 4.dp, vertical = 8.dp))
                                .heightIn(max = 54.dp)
                                .fillMaxWidth(),
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

// Helper function to calculate border color based on game selection state
@Composable
private fun calculateGameBorderColor(
    game: Game, 
    selectedGame: GameSelectionState
): Color {
    // The first matching branch wins, so the order matters. Id -1 always gets the default border,
    // even when it equals the selected id. A game that is both highlighted and secondary gets the
    // highlighted colour.
    return when {
        game.id == -1 -> AppColors.defaultGameBorder(MaterialTheme.colorScheme)
        selectedGame.gameId == game.id -> AppColors.selectedGameBorder(MaterialTheme.colorScheme)
        selectedGame.highlightedGameIds.contains(game.id) -> AppColors.highlightedGameBorder(MaterialTheme.colorScheme)
        selectedGame.secondaryGameIds.contains(game.id) -> AppColors.secondaryGameBorder(MaterialTheme.colorScheme)
        else -> AppColors.defaultGameBorder(MaterialTheme.colorScheme)
    }
}

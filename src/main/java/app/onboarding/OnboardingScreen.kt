/*
 * Shows a full-screen, scrollable terms page with a logo, a headline image, a title, the terms
 * text and two answer buttons. The answer goes to the caller through onOnboarded: the yes button
 * passes true and the no button passes false. System back calls onCancelled instead, so leaving
 * the screen is reported apart from declining. The screen keeps no state of its own beyond its
 * scroll position, and the caller's callbacks decide what each outcome does.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.resources.Field
import app.resources.Theme
import app.resources.localizeName
import app.theme.dangerButtonColors

/**
 * Stateless: both callbacks may be called any number of times, once per tap or back press, so the
 * caller must handle repeats.
 */
@Composable
fun OnboardingScreen(
    onOnboarded: (agree : Boolean) -> Unit,
    onCancelled: () -> Unit
) {
    // The outer box centres the column, so short content sits in the middle of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Registered while this screen is composed, so system back goes to onCancelled rather than
        // to the default back handling.
        BackHandler { onCancelled() }

        // verticalScroll lets long terms text scroll on small screens but leaves the height
        // unbounded, while height(IntrinsicSize.Max) gives the column a bounded height from its
        // children, which the headline's fractional height below relies on.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = Theme.logo.v1_light),
                contentDescription = "Logo",
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 8.dp,
                    end = 4.dp,
                    bottom = 8.dp
                )
            )

            // Takes 30% of the column's height, so a 1000 px column gives a 300 px headline; its
            // description is localized, unlike the logo's.
            Image(
                painter = painterResource(id = Theme.headline.v1_light),
                contentDescription = Field.appTermsHeadline.localizeName(),
                modifier = Modifier
                    .fillMaxHeight(0.3f)
            )


            // The title uses the larger displayMedium style and the body below uses displaySmall,
            // both centred in the primary colour.
            Text(
                text = Field.appTermsTitle.localizeName(),
                style = MaterialTheme.typography.displayMedium,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 8.dp,
                        top = 16.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    )
            )

            Text(
                text = Field.appTermsText.localizeName(),
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
            )

            // Agreement reports true through the same callback that the decline button uses.
            Button(onClick = { onOnboarded(true) },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp)
            ) {
                Text(
                    text = Field.yes.localizeName()
                )
            }


            // The danger colours mark this as the decline choice, yet it still calls onOnboarded,
            // passing false, and not onCancelled.
            Button(onClick = { onOnboarded(false) },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                colors = MaterialTheme.colorScheme.dangerButtonColors()
            ) {
                Text(
                    text = Field.no.localizeName()
                )
            }


        }

    }

}

/*
 * Renders an About screen: an app bar whose back button pops the navigation stack, then the logo,
 * application name, formatted version, a privacy button, a feedback line and a scrolling list of
 * libraries. AboutScreen gets a GhostVersionRetriever and a LicenseSource from Koin, sorts the
 * source's libraries by their resolved names, and passes the sorted list and the source to
 * UsedLibrariesList. For each entry, UsedLibrariesList asks the source for a license template, a
 * license name and filled text, and hands them to LibraryRow. LibraryRow draws one card that opens
 * the library's website when tapped, and it keeps its own flag for a dialog that shows the full
 * license text.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController

import dev.icerock.moko.resources.format

import licenses.LicenseLibrary
import app.freemium.LicenseSource

import org.koin.compose.koinInject

import resources.AppIcons
import app.koin.FieldRegistry

import app.support.sendEmail

import telemetry.session.GhostVersionRetriever

import app.theme.topAppBarContainer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(
    navController: NavController,
) {
    val ghostVersionRetriever: GhostVersionRetriever = koinInject()
    val usedLibrariesRepository: LicenseSource = koinInject()

    // Sort libraries by name, ignoring case
    val context = LocalContext.current
    // Names are resolved to strings against the context before comparing, so the order follows the
    // displayed text regardless of case: "okio" sorts before "Retrofit". The sort is recomputed on
    // each recomposition of AboutScreen.
    val sortedLibraries = usedLibrariesRepository.getLibraries()
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.toString(context) })

    // Scaffold reports the app bar's space as contentPadding, and the Column applies it so the
    // content starts below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "About")
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.topAppBarContainer()
                ),
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(AppIcons.logo.drawableResId),
                    contentDescription = "Logo",
                    modifier = Modifier.height(48.dp),
                )
            }
            Text(
                text = stringResource(FieldRegistry.applicationId.resourceId),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )
            // The version name from ghostVersionRetriever is substituted into the
            // applicationVersion format resource, and the result is then resolved to text with the
            // current context.
            Text(
                text = FieldRegistry.applicationVersion.format(ghostVersionRetriever.versionName())
                    .toString(LocalContext.current),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground,
            )
            // The handler is read here during composition because the onClick lambda runs outside
            // composition and cannot read composition locals.
            val uriHandler = LocalUriHandler.current
            TextButton(
                onClick = {
                    uriHandler.openUri("https://app.privasee.io/privacy-portal/PRIVACY_PORTAL_ID")
                },
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                colors = ButtonDefaults.textButtonColors(),
            ) {
                Text(text = "Privacy Statement")
            }
            Divider(modifier = Modifier.padding(8.dp))
            // The displayed address and the one passed to sendEmail are separate literals, so a
            // change to one must be repeated in the other.
            Text(
                text = FieldRegistry.feedbackEmail.format("team@company.example")
                    .toString(LocalContext.current),
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
                    .clickable {
                        // A tap passes the recipient and a fixed subject to the sendEmail
                        // extension on the context captured at the top of the screen.
                        context.sendEmail(
                            "team@company.example",
                            "Example Android App Feedback",
                        )
                    },
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary,
            )
            // The list sits below the fixed header and scrolls by itself, while the logo, name,
            // version and links stay in place.
            UsedLibrariesList(
                usedLibraries = sortedLibraries,
                usedLibrariesRepository = usedLibrariesRepository
            )
        }
    }
}

/**
 * Builds one LibraryRow per entry and composes only the rows that are visible, keeping the order
 * it is given, so any sorting must happen in the caller. For each entry, the license template is
 * resolved first and then filled through the source, so getLicenseOf and fillTemplate must agree
 * on the template's format.
 */
@Composable
fun UsedLibrariesList(
    usedLibraries: List<LicenseLibrary>,
    usedLibrariesRepository: LicenseSource
) {
    LazyColumn {
        // No key is supplied, so each row's identity, including its remembered dialog flag, is its
        // position in the list.
        items(usedLibraries) { licenseEntry ->
            val licenseTemplate = usedLibrariesRepository.getLicenseOf(licenseEntry)
                .toString(LocalContext.current)
            // The template is filled with this entry's year and author, all resolved as strings
            // against the current context.
            LibraryRow(library = licenseEntry,
                licenseName = usedLibrariesRepository.getLicenseName(licenseEntry.licenseType),
                licenseText = usedLibrariesRepository.fillTemplate(
                    licenseTemplate, licenseEntry.year.toString(LocalContext.current),
                    licenseEntry.author.toString(LocalContext.current)
                ))
        }
    }
}

/**
 * Shows one library as a card with a header row (name on the left, version on the right), a
 * description, and the license name at the bottom right. Tapping the card opens the website when
 * one exists. Tapping the license name sets showDialog, which composes an AlertDialog with
 * licenseText until it is dismissed by back press, an outside tap or Close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryRow(
    library: LicenseLibrary, licenseName: String, licenseText: String
) {
    val uriHandler = LocalUriHandler.current
    val licenseType = library.website
    // A null website becomes an empty string, and the card's onClick skips openUri for blank
    // values, so tapping a card without a site does nothing.
    val id = licenseType?.toString(LocalContext.current) ?: ""

    // Dialog state
    val showDialog = remember { mutableStateOf(false) }

    // Show dialog if true
    if (showDialog.value) {
        // This is the content-slot overload, so the Surface below draws the entire dialog and no
        // buttons are added automatically.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
        ) {
            Surface(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.large,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // The weight gives the text the height left over in the dialog, and
                    // verticalScroll lets long license text scroll inside that space with the
                    // Close row kept below it.
                    Text(
                        text = licenseText,
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row {
                        Spacer(modifier = Modifier.weight(1f))
                        // Close clears the same flag as onDismissRequest, so every way of closing
                        // ends in the same state.
                        TextButton(onClick = { showDialog.value = false }) {
                            Text(text = "Close")
                        }
                    }
                }
            }
        }
    }

    // The onClick overload of Card is what needs the experimental opt-in on this function.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        modifier = Modifier.padding(all = 8.dp),
        onClick = {
            if (!id.isBlank()) {
                uriHandler.openUri(id)
            }
        }
    ) {
        Column(
            modifier = Modifier.padding(all = 4.dp)
        ) {
            // BoxWithConstraints exposes maxWidth so the name's width limits are fractions of the
            // card's inner width. At 300.dp, for example, the name stays between 90.dp and 210.dp
            // wide.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth()
            ) {
                val nameWidth1 = maxWidth * 0.3f
                val nameWidth2 = maxWidth * 0.7f
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Constrain width based on min and max width
                    Text(
                        text = library.name.toString(LocalContext.current),
                        modifier = Modifier
                            .padding(all = 4.dp)
                            .widthIn(
                                min = nameWidth1,
                                max = nameWidth2,
                            ),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The weighted Spacer takes whatever width is left after the name and version
                    // are measured, which pushes the version to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = library.version.toString(LocalContext.current),
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 14.dp),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Right,
                    )
                }
            }
            Divider()
            Text(
                text = library.description.toString(LocalContext.current),
                modifier = Modifier.padding(all = 4.dp),
                style = MaterialTheme.typography.bodySmall
            )
            Divider(thickness = 1.dp)
            Row {
                // The weighted Spacer pushes the license name to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = licenseName,
                    modifier = Modifier
                        .padding(all = 4.dp)
                        .clickable {
                            // Setting the flag recomposes this row, and the if block above then
                            // composes the dialog.
                            showDialog.value = true
                        },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

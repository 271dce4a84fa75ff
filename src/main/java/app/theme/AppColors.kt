package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's theme: `AppColors { content }`. */
object AppColors {
    /**
     * Follows system dark mode on every recomposition and uses Material's default light and dark
     * schemes.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(), content = content)

    /** Record status: a telemetry session is recorded. */
    @Composable
    fun syncedColor(colorScheme: ColorScheme): Color = Color(0xFF2E7D32)

    /** Record status: no session is recorded. */
    @Composable
    fun unsyncedColor(colorScheme: ColorScheme): Color = colorScheme.error

    // The game list's card borders: selected, highlighted (configured), secondary, and the rest.
    fun defaultGameBorder(colorScheme: ColorScheme): Color = colorScheme.outlineVariant
    /**
     * Each border maps to one scheme role, so it follows whichever scheme is in use.
     */
    fun selectedGameBorder(colorScheme: ColorScheme): Color = colorScheme.primary
    fun highlightedGameBorder(colorScheme: ColorScheme): Color = colorScheme.tertiary
    fun secondaryGameBorder(colorScheme: ColorScheme): Color = colorScheme.secondary
}

/**
 * Not composable: it only reads a field of the scheme it is called on.
 */
fun ColorScheme.linkColor(): Color = primary

/**
 * Composable because ButtonDefaults.buttonColors must be called from composition. The error
 * container is paired with onError so the text stays readable.
 */
@Composable
fun ColorScheme.dangerButtonColors(): ButtonColors = ButtonDefaults.buttonColors(containerColor = error, contentColor = onError)

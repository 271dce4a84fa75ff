package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object AppColors {
    // The game list's card borders: selected, highlighted (configured), secondary, and the rest.
    fun defaultGameBorder(colorScheme: ColorScheme): Color = colorScheme.outlineVariant
    fun selectedGameBorder(colorScheme: ColorScheme): Color = colorScheme.primary
    fun highlightedGameBorder(colorScheme: ColorScheme): Color = colorScheme.tertiary
    fun secondaryGameBorder(colorScheme: ColorScheme): Color = colorScheme.secondary
}

/*
 * Top app bar container color, taken from the scheme's primaryContainer slot.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

fun ColorScheme.topAppBarContainer(): Color = primaryContainer

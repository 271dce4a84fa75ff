/*
 * Maps screen roles (header border, pager dots, secondary buttons and instruction step colors)
 * onto Material 3 color scheme slots, so they follow the light or dark scheme in use.
 */
package app.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

fun ColorScheme.headerImageBorder(): Color = primaryContainer

fun ColorScheme.activePageIndicator(): Color = primary

fun ColorScheme.inactivePageIndicator(): Color = outlineVariant

/**
 * Composable only because ButtonDefaults.buttonColors must be called during composition.
 */
@Composable
fun ColorScheme.secondaryButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = secondaryContainer, contentColor = onSecondaryContainer)

fun ColorScheme.stepBackground(): Color = surfaceVariant

fun ColorScheme.stepBackgroundAlt(): Color = secondaryContainer

fun ColorScheme.stepForeground(): Color = onSurfaceVariant

fun ColorScheme.stepForegroundAlt(): Color = onSecondaryContainer

/*
 * Exit transition for a composable navigation destination that slides the outgoing screen out
 * toward the end edge of its container.
 */
package app.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ExitTransitionRouteB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(`$this$composable`: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Timing of 450 ms with linear easing equals EnterTransitionRouteB, keeping the leaving
        // and arriving screens at the same speed.
        return `$this$composable`.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End,
            tween(450, easing = LinearEasing))
    }
}

/*
 * Enter transition for a composable navigation destination that slides the incoming screen in
 * toward the end edge of its container.
 */
package app.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionRouteB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(`$this$composable`: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The 450 ms linear tween matches ExitTransitionRouteB's direction and timing, so pairing
        // the two moves both screens in step.
        return `$this$composable`.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End,
            tween(450, easing = LinearEasing))
    }
}

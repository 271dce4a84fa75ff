/*
 * Wraps a value with a composable transition function; key returns the value, and equality,
 * hashing and the string form all cover both fields.
 */
package app.animation

import androidx.compose.runtime.Composer as UiComposer

internal class FadeInFadeOutItem<T>(
    val value: T,
    transition: ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit,
) {
    val key: T
        get() = value

    val transition: ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit = transition

    override operator fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FadeInFadeOutItem<*>) return false

        if (value != o.value) return false
        // Function objects compare by their own equals, so two separately created lambdas make
        // otherwise matching items unequal unless their type overrides equals.
        if (transition != o.transition) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes as 0, in step with equals, which treats two null values as matching.
        var result = value?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$value, transition=$transition)"
    }
}

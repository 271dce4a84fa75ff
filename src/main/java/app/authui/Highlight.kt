package app.authui

/**
 * A highlighted piece of text.
 * @property text The text to highlight.
 * @property data Data passed to the callback when the highlight is clicked.
 * @property onClick A callback which is executed when the user presses on the highlight.
 */
data class Highlight(val text: String, val data: String, val onClick: (data: String) -> Unit)

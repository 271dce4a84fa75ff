/*
 * Holds a name and a colour string as a data class, so equality compares both fields.
 */
package app.packet

data class F1Team(val name: String, val colorHex: String)

/*
 * Holds a user's id and display name as plain strings.
 */
package app.model

data class User (
    val userId : String,
    val userName : String
)

// Stand-in for the Amplify Authenticator UI (com.amplifyframework.ui:authenticator): the steps a user can open.
package com.amplifyframework.ui.authenticator.enums

/**
 * Far fewer steps than the library's enum.
 */
enum class AuthenticatorStep { SignIn, SignUp, PasswordReset }

// Stand-in for the Cognito session of Amplify Android (com.amplifyframework:aws-auth-cognito).
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AWSCredentials
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoUserPoolTokens(val accessToken: String, val idToken: String, val refreshToken: String)

/**
 * Unlike Amplify's Cognito session, this one has no isSignedIn or identityIdResult.
 */
class AWSCognitoAuthSession(
    val userSubResult: AuthSessionResult<String>,
    val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>,
    val awsCredentialsResult: AuthSessionResult<AWSCredentials>,
) : AuthSession()

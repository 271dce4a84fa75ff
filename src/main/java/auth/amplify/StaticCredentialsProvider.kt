/*
 * Hands out one fixed Credentials value, ignoring the attributes, to anything that takes a
 * CredentialsProvider.
 */
package auth.amplify

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes

/**
 * Credentials provider that always returns the given credentials
 */
class StaticCredentialsProvider(
    private val credentials: Credentials
) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials = credentials
}

/*
 * Checks that executeAndHandleExceptions turns a 401 from the cloud's email event endpoint into a
 * Fail result of type Unauthorized.
 */
package net.quavotia

import cloud.CloudStandIn
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric like the rest: a plain JVM test would load android.os.Build (via coroutines) outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class KtorErrorMapperTest {
    @Test
    fun unauthorizedResponseMapsToUnauthorized() {
        val cloud = CloudStandIn().start()
        try {
            cloud.emailErrorStatus = 401
            val result = runBlocking {
                executeAndHandleExceptions {
                    // expectSuccess makes Ktor throw for any non-2xx response, so the mapper sees
                    // an exception rather than a response.
                    HttpClient { expectSuccess = true }.post("${cloud.baseUrl}/api/v1/users/u1/mailchimp/event")
                }
            }
            assertEquals(ResultStatus.Fail, result.status)
            assertEquals(ErrorType.Unauthorized, result.error?.type)
        } finally {
            // Stopping in finally releases the server even when an assertion fails.
            cloud.stop()
        }
    }
}

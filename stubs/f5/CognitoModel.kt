// Stand-in for the Cognito identity-provider model types of the AWS SDK for Kotlin (not served) under the names that
// app/auth calls them by: the requests whose fields its builders write, and the builders of the service's errors whose
// message its readers set.
package f5

/** A request that carries an access token (a). */
class e0_2(private val accessToken: String?) {
    fun a() = accessToken
}

/** A token revocation: client id (a), client secret (b), token (c). */
class f1_2(private val clientId: String?, private val clientSecret: String?, private val token: String?) {
    fun a() = clientId
    fun b() = clientSecret
    fun c() = token
}

/** A device status update: access token (a), device key (b), remembered status (c). */
class q1_2(private val accessToken: String?, private val deviceKey: String?, private val status: v_2?) {
    fun a() = accessToken
    fun b() = deviceKey
    fun c() = status
}

/** A device's remembered status by its value (a). */
class v_2(private val value: String) {
    fun a() = value
}

/** An error's builder: c sets its message. */
open class ErrorBuilder {
    var message: String? = null

    fun c(message: String?) {
        this.message = message
    }
}

class p0_2 {
    class a_2 : ErrorBuilder()
}

class v1_2 {
    class a_2 : ErrorBuilder()
}

class k_2 {
    class a_2 : ErrorBuilder()
}

class o0_2 {
    class a_2 : ErrorBuilder()
}

class o1_2 {
    class a_2 : ErrorBuilder()
}

class n0_2 {
    class a_2 : ErrorBuilder()
}

class p1_2 {
    class a_2 : ErrorBuilder()
}

class c1_2 {
    class a_2 : ErrorBuilder()
}

class j_2 {
    class a_2 : ErrorBuilder()
}

class q0_2 {
    class a_2 : ErrorBuilder()
}

class r0_2 {
    class a_2 : ErrorBuilder()
}

class s0_2 {
    class a_2 : ErrorBuilder()
}

/*
 * The public encode method hands its arguments to a private builder, which registers one
 * "AccessToken" descriptor, writes the token through that descriptor, calls i() on the builder and
 * returns buffer.a().
 */
package app.auth;

import aws.smithy.kotlin.runtime.operation.ExecutionContext;

/// Writes the access token of the request, if set, as one struct and returns the encoded bytes.
public final class AccessTokenRequestBuilder {
    private static final byte[] buildAccessTokenRequest(final ExecutionContext writer, final f5.e0_2 source) {
        final z6.j_2 buffer = new z6.j_2();
        final x6.h_2 accessFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("AccessToken"));
        final x6.i_2.a_2 optionsBuilder = new x6.i_2.a_2();
        optionsBuilder.b(accessFilter);
        final x6.i_2 options = optionsBuilder.a();
        final x6.p_2 builder = buffer.g(options);

        final String value = source.a();
        // A null token writes no entry, but i() and the byte read still run; an empty string is
        // non-null and is written.
        if (value != null) {
            builder.m(accessFilter, value);
        }
        builder.i();
        return buffer.a();
    }

    public static final byte[] encodeAccessTokenRequest(final ExecutionContext writer, final f5.e0_2 source) {
        return buildAccessTokenRequest(writer, source);
    }
}

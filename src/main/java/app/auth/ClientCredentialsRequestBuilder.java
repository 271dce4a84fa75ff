/*
 * The public encode method delegates to a private builder that registers "ClientId",
 * "ClientSecret" and "Token" descriptors in that order. It writes each non-null accessor value
 * a(), b() and c() through the matching descriptor, calls i() on the builder and returns
 * buffer.a().
 */
package app.auth;

import aws.smithy.kotlin.runtime.operation.ExecutionContext;

/// Writes the non-null client id, client secret and token of the request as one struct
/// and returns the encoded bytes.
public final class ClientCredentialsRequestBuilder {
    private static final byte[] buildClientCredentialsRequest(final ExecutionContext writer, final f5.f1_2 credentials) {
        final z6.j_2 buffer = new z6.j_2();
        final x6.h_2 idFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("ClientId"));
        final x6.h_2 secretFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("ClientSecret"));
        // Each filter instance is registered in the options and is also the key passed to m, so a
        // value is written under the same object that was registered.
        final x6.h_2 tokenFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("Token"));
        final x6.i_2.a_2 optionsBuilder = new x6.i_2.a_2();
        optionsBuilder.b(idFilter);
        optionsBuilder.b(secretFilter);
        optionsBuilder.b(tokenFilter);
        final x6.i_2 options = optionsBuilder.a();
        final x6.p_2 builder = buffer.g(options);

        final String identifier = credentials.a();
        if (identifier != null) {
            builder.m(idFilter, identifier);
        }
        final String secret = credentials.b();
        if (secret != null) {
            builder.m(secretFilter, secret);
        }
        final String payload = credentials.c();
        // The three null checks are independent, so any subset may be written; with all three
        // null, only i() and the byte read run.
        if (payload != null) {
            builder.m(tokenFilter, payload);
        }

        builder.i();
        return buffer.a();
    }

    public static final byte[] encodeClientCredentialsRequest(final ExecutionContext writer, final f5.f1_2 credentials) {
        return buildClientCredentialsRequest(writer, credentials);
    }
}

/*
 * The public encode method delegates to a private builder that registers "AccessToken",
 * "DeviceKey" and "DeviceRememberedStatus" descriptors. It writes each present value through its
 * own descriptor in that order, calls i() on the builder and returns the buffer's bytes.
 */
package app.auth;

import aws.smithy.kotlin.runtime.operation.ExecutionContext;

/// Writes the non-null fields of the request as one struct and returns the encoded bytes.
public final class DeviceSessionRequestBuilder {
    private static final byte[] buildDeviceRequest(final ExecutionContext writer, final f5.q1_2 credentials) {
        final z6.j_2 buffer = new z6.j_2();
        final x6.h_2 accessFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("AccessToken"));
        final x6.h_2 keyFilter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("DeviceKey"));
        // Unlike the two string descriptors above, this one is built with x6.m_2.c_2.a as its
        // first argument.
        final x6.h_2 stateFilter = new x6.h_2(x6.m_2.c_2.a, new z6.i_2("DeviceRememberedStatus"));
        final x6.i_2.a_2 optionsBuilder = new x6.i_2.a_2();
        optionsBuilder.b(accessFilter);
        optionsBuilder.b(keyFilter);
        optionsBuilder.b(stateFilter);
        final x6.i_2 options = optionsBuilder.a();
        final x6.p_2 builder = buffer.g(options);

        final String access = credentials.a();
        // Each field is checked on its own, so any mix of the three may appear, and a null field
        // leaves no entry.
        if (access != null) {
            builder.m(accessFilter, access);
        }
        final String key = credentials.b();
        if (key != null) {
            builder.m(keyFilter, key);
        }
        final f5.v_2 state = credentials.c();
        // The status object itself is not passed to m; only the value of its a() is written, and a
        // null status skips the entry.
        if (state != null) {
            builder.m(stateFilter, state.a());
        }

        builder.i();
        return buffer.a();
    }

    public static final byte[] encodeDeviceRequest(final ExecutionContext writer, final f5.q1_2 credentials) {
        return buildDeviceRequest(writer, credentials);
    }
}

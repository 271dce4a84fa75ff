/*
 * readStream passes the listener and bytes to readMessage, which builds options holding one
 * "message" descriptor and calls h() on the reader until it returns null.
 */
package app.auth;

/// Reads the "message" field of the encoded bytes into the builder and skips every other field.
public final class StreamResultReader {
    private static final void readMessage(final f5.r0_2.a_2 listener, final byte[] data) {
        final x6.b_2 decoder = new z6.a_2(data);
        final x6.h_2 filter = new x6.h_2(x6.m_2.h_2.a, new z6.i_2("message"));
        final x6.i_2.a_2 optionsBuilder = new x6.i_2.a_2();
        optionsBuilder.b(filter);
        final x6.i_2 options = optionsBuilder.a();
        final x6.b_2.c_2 reader = decoder.k(options);

        for (;;) {
            final Integer next = reader.h();
            // Null is tested before the cast, so unboxing cannot throw; each matching index passes
            // b() to listener.c, and repeated entries reach the listener in the order read.
            if (next != null && (int) next == filter.a()) {
                listener.c(reader.b());
                continue;
            }
            if (next == null) {
                break;
            }
            reader.c();
        }
    }

    public static final void readStream(final f5.r0_2.a_2 listener, final byte[] data) {
        readMessage(listener, data);
    }
}

/*
 * A hash contract in which callers feed byte ranges through update, read the result with digest
 * and query the block size.
 */
package app.digest;

public interface Digest {

    byte[] digest();

    int getBlockLength();

    void update(byte[] input, int offset, int length);

    final class DigestDefaultImpls {

        /**
         * Bit 2 of mask resets offset to 0 and bit 4 makes length cover the rest of the input. For
         * example, mask 6 on a 10-byte array hashes bytes 0 to 9. A non-null o throws.
         */
        public static void update(
                Digest digest, byte[] input, int offset, int length, int mask, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: update");

            } else {

                if ((mask & 2) != 0) {
                    offset = 0;
                }

                // This runs after the offset reset so that the computed length uses the final
                // offset.
                if ((mask & 4) != 0) {
                    length = input.length - offset;
                }

                digest.update(input, offset, length);
            }
        }
    }
}

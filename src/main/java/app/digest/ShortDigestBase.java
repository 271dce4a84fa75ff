/*
 * Abstract Digest base that fixes the block length at 64 bytes for its subclasses.
 */
package app.digest;

public abstract class ShortDigestBase implements Digest {

    private final int blockLength = 64;

    @Override
    public int getBlockLength() {
        return this.blockLength;
    }

    private final int digestLength = 20;

    public ShortDigestBase() {}
}

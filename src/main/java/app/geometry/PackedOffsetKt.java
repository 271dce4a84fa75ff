/*
 * Static helpers for offsets packed into one long: x as float bits in the high half and y in the
 * low half. Helpers pack, interpolate and check finiteness, and the sentinel test compares raw
 * bits.
 */
package app.geometry;

import androidx.compose.ui.util.MathHelpersKt;

public final class PackedOffsetKt {

    public static final long packOffset(float x, float y) {

        // x goes into the high 32 bits, y into the low 32 bits.
        int xRaw = Float.floatToIntBits(x);
        long xInt = ((long) xRaw & 0xFFFFFFFFL) << 32;

        // The mask below is needed because widening a negative int sign-extends. For y = -1.0f,
        // that would fill the high half with ones and overwrite x.
        int yRaw = Float.floatToIntBits(y);

        return PackedOffset.fromBits(xInt | ((long) yRaw & 0xFFFFFFFFL));
    }

    /**
     * Each axis is interpolated on its own and the results are repacked.
     */
    public static final long lerp(long start, long stop, float fraction) {

        return packOffset(
                MathHelpersKt.lerp(PackedOffset.getX(start), PackedOffset.getX(stop), fraction),
                MathHelpersKt.lerp(PackedOffset.getY(start), PackedOffset.getY(stop), fraction));
    }

    /**
     * Checks x first and returns false without reading y if x is infinite or NaN.
     */
    public static final boolean isFinite(long offset) {

        float x = PackedOffset.getX(offset);

        boolean finite = !Float.isInfinite(x) && !Float.isNaN(x);

        if (finite) {

            float y = PackedOffset.getY(offset);

            finite = !Float.isInfinite(y) && !Float.isNaN(y);

            if (finite) {

                return true;
            }
        }

        return false;
    }

    public static final boolean isSpecified(long offset) {

        return offset != PackedOffset.Companion.getUnspecified();
    }
}

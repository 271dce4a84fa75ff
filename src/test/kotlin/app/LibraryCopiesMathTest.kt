/*
 * Pins down copied math helpers: a page selector's bound on a fling target, an offset packed from
 * two floats with lerp and its checks, a rectangle intersected in place, and the default update
 * overloads of a digest called through DefaultImpls.
 */
package app

import app.digest.Digest
import app.digest.ShortDigestBase
import app.geometry.MutableRect
import app.geometry.PackedOffset
import app.geometry.PackedOffsetKt
import app.paging.PageSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryCopiesMathTest {

    @Test
    fun pageSelectorKeepsTheTargetWithinItsPagesOfTheCurrentOne() {
        val selector = PageSelector.Factory.create(2)
        // With a reach of 2 from page 5, targets are kept within 3..7, so 9 becomes 7, 0 becomes
        // 3, and 6 passes unchanged.
        assertEquals(7, selector.selectPage(5, 9, 0f, 0, 0))
        assertEquals(3, selector.selectPage(5, 0, 0f, 0, 0))
        assertEquals(6, selector.selectPage(5, 6, 0f, 0, 0))
        assertThrows(IllegalArgumentException::class.java) { PageSelector.Factory.create(-1) }
    }

    @Test
    fun packedOffsetKeepsBothCoordinatesAndInterpolates() {
        val start = PackedOffsetKt.packOffset(1.5f, -2f)
        assertEquals(1.5f, PackedOffset.getX(start))
        assertEquals(-2f, PackedOffset.getY(start))
        val middle = PackedOffsetKt.lerp(start, PackedOffsetKt.packOffset(3.5f, 2f), 0.5f)
        assertEquals(2.5f, PackedOffset.getX(middle))
        assertEquals(0f, PackedOffset.getY(middle))
        assertFalse(PackedOffsetKt.isFinite(PackedOffsetKt.packOffset(1f, Float.POSITIVE_INFINITY)))
        assertFalse(PackedOffsetKt.isSpecified(PackedOffset.Unspecified))
        assertTrue(PackedOffsetKt.isSpecified(start))
    }

    @Test
    fun rectIntersectionCanLeaveItEmpty() {
        val rect = MutableRect(0f, 0f, 10f, 10f)
        rect.intersect(5f, 2.25f, 20f, 8f)
        // Intersecting with (5, 2.25, 20, 8) gives left 5, top 2.25, right 10 and bottom 8, and
        // toString prints 2.25 with one decimal as 2.3.
        assertEquals("MutableRect(5.0, 2.3, 10.0, 8.0)", rect.toString())
        assertFalse(rect.isEmpty)
        // This rectangle begins at x 12, past the current right edge of 10, so no width is left.
        rect.intersect(12f, 0f, 15f, 5f)
        assertTrue(rect.isEmpty)
    }

    @Test
    fun digestDefaultsCoverTheWholeInputAfterTheOffset() {
        val calls = mutableListOf<Pair<Int, Int>>()
        val digest = object : ShortDigestBase() {
            override fun digest() = ByteArray(20)
            override fun update(input: ByteArray, offset: Int, length: Int) {
                calls += offset to length
            }
        }
        val input = ByteArray(10)
        // The two calls differ only in their fifth argument. The recorded pairs show the first
        // passing all ten bytes from offset 0 and the second the seven bytes from offset 3 to the
        // end.
        Digest.DigestDefaultImpls.update(digest, input, 3, 99, 6, null)
        Digest.DigestDefaultImpls.update(digest, input, 3, 99, 4, null)
        assertEquals(listOf(0 to 10, 3 to 7), calls)
        assertEquals(64, digest.blockLength)
        // A non-null last argument is refused.
        assertThrows(UnsupportedOperationException::class.java) {
            Digest.DigestDefaultImpls.update(digest, input, 0, 0, 0, Any())
        }
    }
}

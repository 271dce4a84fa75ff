/*
 * A float rectangle held as four mutable edges that callers can set, clip, read and test for
 * emptiness. Nothing keeps left at or below right, or top at or below bottom, so isEmpty is how
 * callers detect a degenerate result.
 */
package app.geometry;

public final class MutableRect {

  /**
   * Clips in place to the overlap: max of the lefts and tops, min of the rights and bottoms. For
   * example, (0,0,10,10) clipped by (5,5,20,20) gives (5,5,10,10). Disjoint rectangles leave
   * inverted edges rather than zeros.
   */
  public final void intersect(float left, float top, float right, float bottom) {

    this.left = Math.max(left, this.left);
    this.top = Math.max(top, this.top);
    this.right = Math.min(right, this.right);
    this.bottom = Math.min(bottom, this.bottom);
  }

  public final void set(float left, float top, float right, float bottom) {

    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public String toString() {

    return "MutableRect("
        + DecimalFormatting.toFixed(this.left, 1)
        + ", "
        + DecimalFormatting.toFixed(this.top, 1)
        + ", "
        + DecimalFormatting.toFixed(this.right, 1)
        + ", "
        + DecimalFormatting.toFixed(this.bottom, 1)
        + ")";
  }

  public MutableRect(float left, float top, float right, float bottom) {

    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final float getBottom() {
    return this.bottom;
  }

  public final float getLeft() {
    return this.left;
  }

  public final float getRight() {
    return this.right;
  }

  public final float getTop() {
    return this.top;
  }

  /**
   * Zero-width or zero-height counts as empty, as do inverted edges. A NaN edge fails both
   * comparisons, so it reads as not empty.
   */
  public final boolean isEmpty() {

    return this.left >= this.right || this.top >= this.bottom;
  }

  public final void setBottom(float bottom) {

    this.bottom = bottom;
  }

  public final void setLeft(float left) {

    this.left = left;
  }

  public final void setRight(float right) {

    this.right = right;
  }

  public final void setTop(float top) {

    this.top = top;
  }

  private float left;
  private float top;
  private float right;
  private float bottom;
}

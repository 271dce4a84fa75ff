/*
 * A PageSelector that limits a fling target to a fixed distance in pages from the current page,
 * with equality and hashing based on that distance.
 */
package app.paging;

import net.quavotia.ClampHelpers;

public final class ClampedPageSelector implements PageSelector {

  /**
   * Only currentPage and targetPage are read. For example, pages 1, current 3 and target 7 give 4.
   */
  @Override
  public int selectPage(
      int currentPage, int targetPage, float unusedVelocity, int unusedStartPage, int unusedEndPage) {

    // Keeps the target within `pages` pages of the current page.
    return ClampHelpers.Companion.clamp(targetPage, currentPage - this.pages, currentPage + this.pages);
  }

  @Override
  public boolean equals(Object other) {

    if (!(other instanceof ClampedPageSelector)) {

      return false;

    } else {

      ClampedPageSelector that = (ClampedPageSelector) other;
      return this.pages == that.pages;
    }
  }

  @Override
  public int hashCode() {
    // Returning pages keeps this consistent with equals, which compares only that field.
    return this.pages;
  }

  private final int pages;

  public ClampedPageSelector(int pages) {

    this.pages = pages;
  }
}

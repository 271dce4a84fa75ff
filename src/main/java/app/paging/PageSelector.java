/*
 * Chooses a target page from the current and requested pages. A shared factory builds the clamping
 * implementation after validating the page distance.
 */
package app.paging;

public interface PageSelector {

  PageSelectorFactory Factory = PageSelectorFactory.INSTANCE;

  int selectPage(
      int currentPage, int targetPage, float unusedVelocity, int unusedStartPage, int unusedEndPage);

  final class PageSelectorFactory {

    static final PageSelectorFactory INSTANCE = new PageSelectorFactory();

    /**
     * Zero is accepted and makes both bounds the current page, while a negative distance throws.
     */
    public final PageSelector create(int pages) {

      if (!(pages >= 0)) {

        String message = "pages should be greater than or equal to 0. You have used " + pages + '.';

        throw new IllegalArgumentException(message.toString());

      } else {

        return new ClampedPageSelector(pages);
      }
    }

    private PageSelectorFactory() {}
  }
}

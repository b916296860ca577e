package press.laurier.app.application.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
 * Listener for endless scrolling
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // how many items before the end of the list the next page is requested
    private final int visibleThreshold;
    /**
     * Upper bound for currentPage. Paging starts at 1, so the default of 10 allows at most nine
     * loadMore calls (pages 2 to 10) until reset.
     */
    private final int maxPages;

    private final LinearLayoutManager layoutManager;
    // true if we are still waiting for the last set of data to load
    private boolean loading = false;
    // the item count when the last load started
    // also used to check if loading has finished
    private int previousItemCount = 0;
    // the current page number
    private int currentPage = 1;
    // true until the first scroll callback has been handled
    private boolean firstLoad = true;

    /**
     * Defaults are 10 pages and a threshold of 1.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        // default to 10 pages
        this(layoutManager, 10);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int maxPages) {
        this(layoutManager, maxPages, 1);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int maxPages, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.maxPages = maxPages;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        int visibleItemCount = view.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (firstLoad) {
            // record the initial item count on the first onScrolled call
            firstLoad = false;
            previousItemCount = totalItemCount;
        }

        // Loading clears only once the item count grows past the recorded one. If a load adds no
        // items, no further page is requested until reset.
        if (loading && (previousItemCount < totalItemCount)) {
            loading = false;
            previousItemCount = totalItemCount;
        }

        // With 20 items, first visible 12, 6 children and threshold 1: 19 <= 19, so the next page
        // is requested.
        if (!loading && ((totalItemCount - 1) <= firstVisibleItem + visibleItemCount + visibleThreshold)) {
            // The counter keeps increasing past maxPages, so no further loads happen until reset.
            if (++currentPage <= maxPages) {
                // run this part once, then avoid calling again until more items are loaded
                loading = true;

                // the offset index passed to the loader
                // fetch the next page
                loadMore(currentPage, totalItemCount);
            }
        }
    }

    /**
     * skipAttribute gets the item count at trigger time, which is the number of items already
     * loaded.
     */
    public abstract void loadMore(int page, int skipAttribute);

    /**
     * Restores the constructed state. The next scroll re-records the item count, and paging
     * restarts at page 1.
     */
    public void reset() {
        previousItemCount = 0;
        currentPage = 1;
        firstLoad = true;
        loading = false;
    }
}

/*
 * Holds the ordered list of article rows that a RecyclerView shows, and tells the view about each
 * change through the matching notify call. Rows can be replaced all at once, appended, or have a
 * native ad row inserted at a given index. An ad row is created empty and inserted at once. It is
 * then filled or dropped when ArticleAdHelper reports back through a listener, which finds the row
 * again in the same list. Subclasses supply the view holders and read rows through getItem.
 */
package press.laurier.app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import press.laurier.app.R;
import press.laurier.app.ad.model.AdItem;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.TabCategory;

import app.ads.ArticleAdHelper;
import app.analytics.AnalyticsTracker;

import timber.log.Timber;

public abstract class BaseArticleListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Single backing list shared by every adapter method and by the ad callbacks; positions passed
     * to notify calls are indices into it.
     */
    private final List<ArticleListItem> items = new ArrayList<>();

    protected ArticleListItem getItem(int position) {
        return items.get(position);
    }

    private ArticleAdHelper.ArticleAdListener createAdListener(final Context context) {
        return new ArticleAdHelper.ArticleAdListener() {
            @Override
            public void onAdFailed(ArticleListItem item) {
                AnalyticsTracker.getInstance(context).trackAdLoadFailed();
                // The row is looked up again because its position may have shifted since insertAd,
                // or setItems may already have replaced the list; -1 means there is nothing to
                // remove.
                final int index = items.indexOf(item);
                if (index == -1) { return; }
                items.remove(index);
                notifyItemRemoved(index);
            }

            @Override
            public void onAdLoaded(ArticleListItem entity, View view) {
                final int index = items.indexOf(entity);
                if (index == -1) { return; }
                entity.setAdView(view);
                items.set(index, entity);
                // notifyItemChanged can throw IllegalStateException if it is called while the
                // RecyclerView is computing a layout or scrolling, so the exception is logged
                // instead of ending the callback.
                try {
                    notifyItemChanged(index);
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            }
        };
    }

    public void setItems(List<ArticleListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * New items always go to the end of the list; index only feeds notifyItemRangeInserted, so
     * callers pass the old size, e.g. 20 rows plus 10 new gives index 20 and count 10.
     */
    public void appendItems(List<ArticleListItem> items, int index) {
        this.items.addAll(items);
        notifyItemRangeInserted(index, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void insertAd(Context context, String category, int index) {
        if (context == null) { return; }
        // the ad position must not lie beyond the current list
        if (getItemCount() < index) {
            return;
        }
        // The code is looked up under the key "category" and replaced for the ranking tab; an
        // empty result means this index has no ad slot, so nothing is inserted.
        String newsCode = AdItem.getAdNewscode("category",index);
        // Height in dp is the pixel dimension divided by the screen density, e.g. 300 px at
        // density 3.0 gives 100.
        int height = (int) (context.getResources().getDimension(R.dimen.article_list_ad_height) / context.getResources().getDisplayMetrics().density);

        if (TabCategory.Companion.get(category) == TabCategory.RANKING) {
            newsCode = AdItem.getAdNewscode("ranking",index);
        }
        if (TextUtils.isEmpty(newsCode)) { return; }
        ArticleListItem entity = new ArticleListItem();
        entity.setNativeAd(true);
        entity.setCategory(category);
        entity.setNewscode(newsCode);

        // The placeholder row is inserted before the load starts so the load callbacks can find it
        // in items; an index equal to getItemCount() appends it.
        items.add(index, entity);
        notifyItemInserted(index);

        ArticleAdHelper.getInstance()
                .loadAd(context, entity, height, createAdListener(context));
    }
}

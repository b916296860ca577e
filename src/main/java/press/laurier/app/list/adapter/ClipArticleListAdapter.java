/*
 * Adds to the article list adapter a set of clipped newscodes, which subclasses check when they
 * bind rows; bulk additions rebind every row.
 */
package press.laurier.app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

public abstract class ClipArticleListAdapter<T extends RecyclerView.ViewHolder> extends BaseArticleListAdapter<T> {
    protected final HashSet<String> clippedNewscodes = new HashSet<>();

    public void addClippedNewscodes(List<String> newscodes) {
        clippedNewscodes.addAll(newscodes);
        notifyDataSetChanged();
    }

    /**
     * Only the set changes here, with no notify call, so rows on screen are not rebound; the
     * calling view must already show the new state.
     */
    public void updateClipped(String newscode, boolean clipped) {
        if (clipped) {
            clippedNewscodes.add(newscode);
        } else {
            clippedNewscodes.remove(newscode);
        }
    }
}

/*
 * Fills a ranked list row's seven view fields from the row view and clears them again in unbind.
 * Each lookup throws if the id is absent or the view has another type, so the row layout must
 * contain all seven ids. The row holder's constructor calls ButterKnife.bind, which builds this
 * binding, and then hides the clip view once the field is set.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.ArticleListClipView;

public class ArticleListRankingItemAdapter$ArticleListRankingItemViewHolder_ViewBinding implements Unbinder {
    private ArticleListRankingItemAdapter.ArticleListRankingItemViewHolder target;

    /**
     * Runs once per holder, inside the holder's constructor, so every field is set before
     * onBindViewHolder first uses it.
     */
    public ArticleListRankingItemAdapter$ArticleListRankingItemViewHolder_ViewBinding(ArticleListRankingItemAdapter.ArticleListRankingItemViewHolder target, View source) {
        this.target = target;

        target.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
        target.ranking = Utils.findRequiredViewAsType(source, R.id.article_list_rank, "field 'ranking'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.article_list_author, "field 'author'", TextView.class);
        target.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
        target.membershipLimited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'membershipLimited'", ImageView.class);
        target.clip = Utils.findRequiredViewAsType(source, R.id.article_list_clip, "field 'clip'", ArticleListClipView.class);
    }

    @Override
    public void unbind() {
        ArticleListRankingItemAdapter.ArticleListRankingItemViewHolder target = this.target;
        // A second unbind throws, so each row binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are nulled; the row views are left in place with their content.
        target.thumb = null;
        target.title = null;
        target.ranking = null;
        target.author = null;
        target.pr = null;
        target.membershipLimited = null;
        target.clip = null;
    }
}

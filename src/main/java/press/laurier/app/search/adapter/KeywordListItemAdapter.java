/*
 * List of keywords in which each row shows the keyword with a leading # and a horizontal strip of
 * its articles. Binding a row builds a fresh child KeywordArticleListItemAdapter and layout
 * manager for that strip. Article taps go to articleListener, while keyword taps are tracked and
 * then passed to the text callback.
 */
package press.laurier.app.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.keyword.callback.TextCallback;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.search.model.KeywordListArticleItem;
import press.laurier.app.search.model.KeywordListItem;

public class KeywordListItemAdapter extends RecyclerView.Adapter<KeywordListItemAdapter.KeywordListItemViewHolder> {

    private final Context context;
    private final List<KeywordListItem> items;
    private final TextCallback listener;
    private final SelectionListener<KeywordListArticleItem> articleListener;

    public KeywordListItemAdapter(Context context,
                          TextCallback listener,
                          SelectionListener<KeywordListArticleItem> articleListener) {
        super();
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.articleListener = articleListener;
    }

    private KeywordListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(KeywordListItemViewHolder holder, int position) {
        KeywordListItem item = getItem(position);
        final String keyword = item.getKeyword();
        // The keyword gets a # prefix, so "news" shows as "#news".
        holder.keyword.setText(TextUtils.concat("#", keyword));
        holder.keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the tracked index follows row moves without
                // a rebind.
                AnalyticsTracker.getInstance(context).trackKeywordTap(holder.getAdapterPosition(), keyword);
                listener.showText(keyword);
            }
        });

        // A new layout manager and child adapter are made on each bind, because a recycled row may
        // last have shown another keyword; the strip scrolls horizontally and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The value from holder.getAdapterPosition() is taken once here and fixed in the child adapter, while the
        // keyword tap reads it at click time.
        KeywordArticleListItemAdapter keywordArticleListItemAdapter =
                new KeywordArticleListItemAdapter(context, articleListener, holder.getAdapterPosition());

        holder.keywordArticleList.setLayoutManager(layoutManager);
        holder.keywordArticleList.setAdapter(keywordArticleListItemAdapter);
        // Items are set after the adapter is attached; setItems copies them and tells the strip to
        // redraw.
        keywordArticleListItemAdapter.setItems(item.getArticleList());
    }


    @Override
    public KeywordListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_keyword_list_item, parent, false);

        return new KeywordListItemViewHolder(view);
    }

    /**
     * Replaces all rows with a copy of the given list and redraws everything; the earlier rows are
     * dropped.
     */
    public void setItems(List<KeywordListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are package-visible because the generated binding class writes them directly.
     */
    static class KeywordListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.keyword)
        TextView keyword;
        @BindView(R.id.keyword_article_list)
        RecyclerView keywordArticleList;

        private KeywordListItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

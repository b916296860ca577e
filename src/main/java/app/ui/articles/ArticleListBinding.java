/*
 * Holds typed references to the views of the timeline article-list layout. inflate creates the
 * layout and then delegates to bind, which looks up each required child and fails with the missing
 * view's resource name. The root FrameLayout also serves as the container field, so container and
 * getRoot() are the same view.
 */
package app.ui.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import press.laurier.app.R;

/**
 * タイムラインの記事一覧を構成するビューを内包する。
 */
public final class ArticleListBinding {
    private final FrameLayout root;

    public final RecyclerView articleList;
    public final FrameLayout container;
    public final SwipeRefreshLayout swipeRefresh;

    private ArticleListBinding(FrameLayout root, RecyclerView articleList, FrameLayout container, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.articleList = articleList;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ArticleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params, while attachToParent
        // decides whether the view is actually added.
        View root = inflater.inflate(R.layout.fragment_timeline_article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.article_list;
            RecyclerView articleList = rootView.findViewById(id);
            if (articleList != null) {
                // The cast throws ClassCastException if the layout's root is not a FrameLayout.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.article_list_swipe_refresh;
                SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
                if (swipeRefresh != null) {
                    return new ArticleListBinding(root, articleList, root, swipeRefresh);
                } else {
                    break missingId;
                }
            }
        }
        // id holds the lookup that failed, so the message names it, e.g.
        // article_list_swipe_refresh when only the list exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

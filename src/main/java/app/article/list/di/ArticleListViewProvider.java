package app.article.list.di;

import app.article.list.contract.ArticleListPagerView;

import f.a.f_2;

import press.laurier.app.list.fragment.ArticleListPagerFragment;

/**
 * <p>Provides the ArticleListPagerView instance.</p>
 */
public final class ArticleListViewProvider implements f.a.c<ArticleListPagerView> {
    /**
     * Registers the fragment with the module, then returns it as the pager view. A null return is
     * rejected.
     */
    public static ArticleListPagerView provideArticleListView(ArticleListModule module, ArticleListPagerFragment view) {
        module.provideView(view);
        f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleListPagerView) view;
    }
}

package app.article.list.di;

import app.article.list.contract.ArticleListPagerView;

import dagger.internal.Preconditions;

import press.laurier.app.list.fragment.ArticleListPagerFragment;

/**
 * <p>Provides the ArticleListPagerView instance.</p>
 */
public final class ArticleListViewProvider {
    /**
     * Registers the fragment with the module, then returns the module's result as the pager view. A
     * null return is rejected.
     */
    public static ArticleListPagerView provideArticleListView(ArticleListModule module, ArticleListPagerFragment view) {
        ArticleListPagerView provides = module.provideView(view);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}

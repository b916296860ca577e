/*
 * Writes the pager presenter straight into the package-visible field of ArticleListPagerFragment.
 */
package press.laurier.app.list.fragment;

import app.article.list.contract.ArticleListPagerPresenter;

public final class ArticleListPagerFragmentInjector {
    public static void injectPagerPresenter(ArticleListPagerFragment fragment, ArticleListPagerPresenter presenter) {
        fragment.presenter = presenter;
    }
}

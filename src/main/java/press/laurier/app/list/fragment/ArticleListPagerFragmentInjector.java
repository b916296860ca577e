package press.laurier.app.list.fragment;

import app.article.list.contract.ArticleListView2;

public final class ArticleListPagerFragmentInjector {
    public static void injectPagerPresenter(ArticleListPagerFragment fragment, ArticleListView2 presenter) {
        // Writes the pager fragment's package-visible presenter field directly, from the same
        // package.
        fragment.presenter = presenter;
    }
}

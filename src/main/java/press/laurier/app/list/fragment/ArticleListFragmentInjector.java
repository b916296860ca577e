package press.laurier.app.list.fragment;

import app.article.factory.SessionTracker;

/**
 * Lives in the same package, so it can write the package-visible sessionTracker field directly.
 */
public final class ArticleListFragmentInjector {

    public static void injectAdLoader(ArticleListFragment instance,
                                      SessionTracker sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }
}

package press.laurier.app.application.rx;

/**
 * Adds to BaseView the two outcomes of the members-only gate: the login dialog, or the article.
 */
public interface ApiCall extends BaseView {

    void showLoginDialog();

    void openArticle(String newscode);
}

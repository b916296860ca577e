package press.laurier.app.application.rx;

/**
 * Adds to BaseView two fetch methods, one taking an endpoint.
 */
public interface ApiCall extends BaseView {

    void fetch();

    void fetchFor(String endpoint);
}

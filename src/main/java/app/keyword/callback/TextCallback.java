/*
 * Single-method callback that hands one string to be shown.
 */
package app.keyword.callback;

public interface TextCallback {

    void showText(String name);

}

/*
 * Shows or hides a view; hiding uses GONE, so the view gives up its layout space.
 */
package press.laurier.app.application.ui

import android.view.View

fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

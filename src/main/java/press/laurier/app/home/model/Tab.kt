/*
 * Maps each home tab to the bottom navigation menu item ID that selectTab assigns.
 */
package press.laurier.app.home.model

import press.laurier.app.R

enum class Tab constructor( val id: Int) {

    HOME(R.id.bottombar_home),
    CLIP(R.id.bottombar_clip),
    SETTING(R.id.bottombar_setting);

}

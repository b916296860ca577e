package app.home.view

import android.os.Bundle

/**
 * Screen-side operations the home screen's controller can drive.
 */
interface HomeView {

    fun setTitle(title: String)
    fun restoreState(bundle: Bundle)
    fun onHomeSelected()
    fun onClipSelected()
    fun onSettingSelected()

}

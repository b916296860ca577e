/*
 * Callbacks the home screen receives for selection, push and re-login events.
 */
package app.home.view

import android.os.Bundle

interface HomeView {

    fun onReLogin(snsType: String)
    fun onPush(pushData: Bundle)
    fun onHomeSelected()
    fun onClipSelected()
    fun onSettingSelected()

}

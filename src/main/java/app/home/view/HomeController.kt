/*
 * Navigation contract for the home screen: tabs, settings, push payloads and re-login.
 */
package app.home.view

import android.os.Bundle

import press.laurier.app.home.model.Tab

interface HomeController {

    fun showTop()
    fun showClip()
    fun showReLoginDialog(snsType: String)
    fun handlePush(pushData: Bundle)
    fun showSetting()
    fun selectTab(category: Tab)

}

/*
 * Base fragment that implements the shared loading and error states of BaseView by toggling a
 * progress bar and an error panel found in the subclass's layout. The views are looked up in
 * onViewCreated, so state calls made before that do nothing. Layouts lacking those ids leave the
 * references null, and the calls quietly skip them. The error panel's button opens a support
 * request page in a custom tab, with the install id from preferences embedded in its URL.
 */
package press.laurier.app.application.login

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.prefs.AppPreferences
import app.share.CustomTabLauncher
import press.laurier.app.R
import press.laurier.app.application.rx.BaseView
import press.laurier.app.application.ui.visible

abstract class BaseFragment : androidx.fragment.app.Fragment(), BaseView {

    private var progressView: ProgressBar? = null
    private var errorContainer: ViewGroup? = null
    private var errorMessageView: TextView? = null

    /**
     * Built on first access from the hosting activity, so it may only be read while the fragment
     * is attached; requireActivity throws otherwise.
     */
    private val preferenceManager: AppPreferences by lazy {
        AppPreferences.getInstance(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progress_view)
        errorContainer = view.findViewById(R.id.api_error_view)
        // Looked up inside the error container, so a missing container also leaves the message
        // view null.
        errorMessageView = errorContainer?.findViewById(R.id.api_error_message)

        // Opens the support request form
        errorContainer?.findViewById<Button>(R.id.api_error_button)
            ?.setOnClickListener {
                // Built on each click, so the install id is read from preferences only when the
                // button is pressed.
                val url =
                    "https://help.support-desk.example/hc/ja/requests/new?ticket_form_id=625567&uuid=423${preferenceManager.getOrCreateInstallId()}124"
                CustomTabLauncher.create().openCustomTab(activity, Uri.parse(url))
            }
    }

    override fun showLoading() {
        progressView?.visible(true)
    }

    override fun hideLoading() {
        progressView?.visible(false)
    }

    /**
     * Only hides the progress bar; an error panel already shown stays visible until
     * onResetErrorState.
     */
    override fun onLoadSuccess() {
        progressView?.visible(false)
    }

    override fun onLoadError() {
        errorMessageView?.setText(R.string.api_error_message)
        errorContainer?.visible(true)
    }

    override fun onResetErrorState() {
        errorContainer?.visible(false)
    }

    override fun onNoNetworkError() {
        errorMessageView?.setText(R.string.api_no_network_message)
        errorContainer?.visible(true)
    }
}

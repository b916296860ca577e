/*
 * Extension properties on Fragment that look up the article layout's views by id each time they
 * are read. Nothing is cached, so every read searches the view tree again and returns whatever the
 * current view holds. All of them go through requireView(), so reading any of them before the
 * fragment has a view, or after that view is destroyed, throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_article

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.doubleclick.PublisherAdView
import press.laurier.app.R

/**
 * The views of layout fragment_article, looked up in the fragment's view as the synthetic
 * properties of the Kotlin Android Extensions did.
 */
val Fragment.article_view: WebView
    get() = requireView().findViewById(R.id.article_view)

val Fragment.article_copyright: TextView
    get() = requireView().findViewById(R.id.article_copyright)

val Fragment.related_link_launch_icon: View
    get() = requireView().findViewById(R.id.related_link_launch_icon)

val Fragment.article_related_link_layout: ViewGroup
    get() = requireView().findViewById(R.id.article_related_link_layout)

val Fragment.article_related_link_list: RecyclerView
    get() = requireView().findViewById(R.id.article_related_link_list)

val Fragment.article_pickup_link_layout: ViewGroup
    get() = requireView().findViewById(R.id.article_pickup_link_layout)

val Fragment.article_pickup_link_list: RecyclerView
    get() = requireView().findViewById(R.id.article_pickup_link_list)

/**
 * The declared type is checked when the getter returns, so a view of another class under the id ad
 * makes the read throw ClassCastException.
 */
val Fragment.ad: PublisherAdView
    get() = requireView().findViewById(R.id.ad)

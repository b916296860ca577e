/*
 * Glide loads the URL into this ImageView with the caller's options and a cross-fade; a null URL
 * is passed to Glide unchanged.
 */
package press.laurier.app.application.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

fun ImageView.load(url: String?, options: RequestOptions) {
    Glide.with(this)
        .load(url)
        .apply(options)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

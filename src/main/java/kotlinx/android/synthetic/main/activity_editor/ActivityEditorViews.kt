/*
 * Extension properties on Activity that look up views of the editor layout by id. Each read runs
 * findViewById again and caches nothing, so it returns whatever the current layout holds under
 * that id.
 */
package kotlinx.android.synthetic.main.activity_editor

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import press.laurier.app.R

/**
 * The views of layout activity_editor that EditorActivity reads, by their ids.
 */
val Activity.twitterButton: Button get() = findViewById(R.id.twitterButton)
/**
 * Each property's declared type sets the view type requested, so the view under that id must be of
 * that type.
 */
val Activity.instagramButton: Button get() = findViewById(R.id.instagramButton)
val Activity.lineButton: Button get() = findViewById(R.id.lineButton)
val Activity.webSiteButton: Button get() = findViewById(R.id.webSiteButton)
val Activity.descriptionTextView: TextView get() = findViewById(R.id.descriptionTextView)
val Activity.profileBackgroundImageView: ImageView get() = findViewById(R.id.profileBackgroundImageView)

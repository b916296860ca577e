package app

import press.laurier.app.R

/**
 * The view ids of the writer pages (activity_editor, activity_media) and their articles list
 * (fragment_writer_articles).
 */
object ViewIds {
    val followButton = R.id.followButton
    val nameTextView = R.id.nameTextView
    val clipCountTextView = R.id.clipCountTextView
    val thumbnailImageView = R.id.thumbnailImageView
    val appBar = R.id.appBar
    val articlesContainer = R.id.articlesContainer
    val apiErrorView = R.id.apiErrorView
    val progressBar = R.id.progressBar
    val articlesList = R.id.articlesList
}

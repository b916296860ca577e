/*
 * Lets a screen be told to show or hide its progress indicator.
 */
package app.article.base

interface PageView {

    fun showProgress()

    fun hideProgress()
}

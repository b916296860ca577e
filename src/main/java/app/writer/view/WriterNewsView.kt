/*
 * Operations on a writer news screen: follow state per key, news and writer display, lifecycle
 * observation, reloading and first-page load.
 */
package app.writer.view

import press.laurier.app.list.model.News
import press.laurier.app.writer.model.Writer

interface WriterNewsView<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> {
    fun setFollowState(key: K, isFollowing: Boolean)
    fun showNews(news: News)
    fun showWriter(writer: W)
    fun observeLifecycle(lifecycle: androidx.lifecycle.Lifecycle)
    fun reload()
    fun loadFirstPage()
}

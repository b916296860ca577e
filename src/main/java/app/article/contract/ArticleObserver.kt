package app.article.contract

import androidx.lifecycle.LifecycleObserver

interface ArticleObserver : LifecycleObserver {
    /**
     * link is the only argument here that may be null.
     */
    fun openArticle(newscode: String, serviceId: String, link: String?, external: Boolean)

    fun openClip(uid: String, articleId: String, commentId: String?, isPhoto: Boolean)
}

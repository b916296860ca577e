package app.article.contract

import androidx.lifecycle.LifecycleObserver

interface ArticleObserver : LifecycleObserver {
    /**
     * code is the only argument here that may be null.
     */
    fun saveClip(userId: String, type: String, code: String?, clipped: Boolean)

    fun loadClipState(userId: String, type: String, code: String?, forceClipped: Boolean)
}

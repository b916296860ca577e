/*
 * Supplies article-screen objects from one ArticleActivity: the activity itself as ArticleView,
 * its Lifecycle, and the presenter as ArticleObserver. Each provider returns an existing object
 * and creates none.
 */
package app.article.di

import androidx.lifecycle.Lifecycle

import press.laurier.app.article.activity.ArticleActivity
import press.laurier.app.article.presenter.ArticleActivityPresenter
import app.article.contract.ArticleObserver
import app.article.contract.ArticleView

class ArticleModule {

    fun provideArticleView(activity: ArticleActivity): ArticleView {
        return activity
    }

    fun provideLifecycle(activity: ArticleActivity): Lifecycle {
        return activity.lifecycle
    }

    // Registers the presenter on the activity lifecycle before handing it out
    fun provideArticleObserver(
        presenter: ArticleActivityPresenter,
        lifecycle: Lifecycle
    ): ArticleObserver {
        // Without this registration the presenter would receive none of the activity's lifecycle
        // events.
        lifecycle.addObserver(presenter)
        return presenter
    }
}

package app.article.di

import androidx.lifecycle.e_2

import press.laurier.app.article.activity.ArticleActivity
import press.laurier.app.article.presenter.ArticleActivityPresenter
import app.article.contract.ArticleObserver
import app.article.contract.ArticleView

class ArticleModule {

    /**
     * The activity serves as its own view and also as the source of the lifecycle.
     */
    fun provideArticleView(activity: ArticleActivity): ArticleView {
        return activity
    }

    fun provideLifecycle(activity: ArticleActivity): e_2 {
        return activity.s()
    }

    // Registers the presenter on the activity lifecycle before handing it out
    fun provideArticleObserver(
        presenter: ArticleActivityPresenter,
        lifecycle: e_2
    ): ArticleObserver {
        // Without this call, the presenter would be returned but never attached to the lifecycle.
        lifecycle.a(presenter)
        return presenter
    }
}

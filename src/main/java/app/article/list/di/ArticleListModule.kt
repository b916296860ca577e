/*
 * Binds the pager fragment as the pager view and ArticleListPresenter as the pager presenter.
 */
package app.article.list.di

import app.article.list.contract.ArticleListPagerView
import app.article.list.contract.ArticleListPagerPresenter
import app.article.list.presenter.ArticleListPresenter

import press.laurier.app.list.fragment.ArticleListPagerFragment

class ArticleListModule {

    fun provideView(fragment: ArticleListPagerFragment): ArticleListPagerView = fragment

    /**
     * Exposes the concrete presenter under its contract, so callers depend only on
     * ArticleListPagerPresenter.
     */
    fun provideListView(presenter: ArticleListPresenter): ArticleListPagerPresenter = presenter

}

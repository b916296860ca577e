package press.laurier.app.application.di.module;

import press.laurier.app.article.activity.ArticleActivity;

/**
 * Builder must keep the same type argument, ArticleActivity, as this.
 */
public interface ArticleActivitySubcomponent extends dagger.android.b<ArticleActivity> {
    interface Builder extends dagger.android.b.b_2<ArticleActivity> {
    }
}

/*
 * Injector for HomeActivity, with a nested Builder that is its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.home.activity.HomeActivity;

public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector<HomeActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<HomeActivity> {
    }
}

/*
 * Injector contract letting dagger.android inject a LaurierApplication, with an abstract Builder
 * subclass for building it.
 */
package press.laurier.app.application.di

import dagger.android.AndroidInjector
import press.laurier.app.application.LaurierApplication

interface AppComponent: AndroidInjector<LaurierApplication> {
    abstract class Builder : AndroidInjector.Builder<LaurierApplication>()
}

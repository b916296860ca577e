/*
 * Supplies FirebaseDynamicLinks from AppModule.provideDynamicLinks; get and the static provide
 * take the same path, and no other dependency is needed.
 */
package press.laurier.app.application.di.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseDynamicLinksFactory implements dagger.internal.Factory<FirebaseDynamicLinks> {
    private final AppModule module;

    public FirebaseDynamicLinksFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FirebaseDynamicLinks get() {
        return provide(module);
    }

    public static FirebaseDynamicLinksFactory create(AppModule module) {
        return new FirebaseDynamicLinksFactory(module);
    }

    public static FirebaseDynamicLinks provide(AppModule instance) {
        FirebaseDynamicLinks links = instance.provideDynamicLinks();
        // Throws NullPointerException with this message when the module gives back null.
        dagger.internal.Preconditions.checkNotNull(links, "Cannot return null from a non-@Nullable @Provides method");
        return links;
    }
}

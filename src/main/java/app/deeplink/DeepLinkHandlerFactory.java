/*
 * Dagger factory that creates a new DynamicLinkOpener on every get() call, taking a resolver and a
 * navigator from their providers each time. create() wraps the two providers, and newInstance()
 * builds an opener from instances already at hand.
 */
package app.deeplink;

import press.laurier.app.application.injection.Navigator;

/**
 * Builds a DynamicLinkOpener from a DynamicLinkResolver and a Navigator.
 */
public final class DeepLinkHandlerFactory implements dagger.internal.Factory<DynamicLinkOpener> {
  private final javax.inject.Provider<DynamicLinkResolver> resolverProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  public DeepLinkHandlerFactory(javax.inject.Provider<DynamicLinkResolver> resolverProvider, javax.inject.Provider<Navigator> navigatorProvider) {
    this.resolverProvider = resolverProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DynamicLinkOpener get() {
    // Both providers are asked again on each call, so whether resolver and navigator are shared
    // depends on those providers' scope.
    return newInstance(resolverProvider.get(), navigatorProvider.get());
  }

  public static DeepLinkHandlerFactory create(javax.inject.Provider<DynamicLinkResolver> resolverProvider, javax.inject.Provider<Navigator> navigatorProvider) {
    return new DeepLinkHandlerFactory(resolverProvider, navigatorProvider);
  }

  /** Proxies {@link DynamicLinkOpener#DynamicLinkOpener(DynamicLinkResolver, Navigator) DynamicLinkOpener's constructor}. */
  public static DynamicLinkOpener newInstance(DynamicLinkResolver resolver, Navigator navigator) {
    return new DynamicLinkOpener(resolver, navigator);
  }
}

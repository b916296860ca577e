package app.deeplink;

import press.laurier.app.application.injection.Navigator;

/**
 * Builds a DynamicLinkOpener from a DynamicLinkResolver and a Navigator. appSettingsProvider is
 * the one that supplies the Navigator.
 */
public final class DeepLinkHandlerFactory implements dagger.internal.Factory<DynamicLinkOpener> {
  private final javax.inject.Provider<DynamicLinkResolver> parserProvider;

  private final javax.inject.Provider<Navigator> appSettingsProvider;

  public DeepLinkHandlerFactory(javax.inject.Provider<DynamicLinkResolver> parserProvider, javax.inject.Provider<Navigator> appSettingsProvider) {
    this.parserProvider = parserProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public DynamicLinkOpener get() {
    // Both providers are queried on every call, so each get() returns a new opener.
    return newInstance(parserProvider.get(), appSettingsProvider.get());
  }

  public static DeepLinkHandlerFactory create(javax.inject.Provider<DynamicLinkResolver> parserProvider, javax.inject.Provider<Navigator> appSettingsProvider) {
    return new DeepLinkHandlerFactory(parserProvider, appSettingsProvider);
  }

  /** Proxies {@link DynamicLinkOpener#DynamicLinkOpener(DynamicLinkResolver, Navigator) DynamicLinkOpener's constructor}. */
  public static DynamicLinkOpener newInstance(DynamicLinkResolver parser, Navigator appSettings) {
    return new DynamicLinkOpener(parser, appSettings);
  }
}

package app.deeplink;

import press.laurier.app.application.injection.Navigator;

/**
 * Builds a DynamicLinkOpener from a DynamicLinkResolver and a Navigator. appSettingsProvider is
 * the one that supplies the Navigator.
 */
public final class DeepLinkHandlerFactory implements f.a.c<DynamicLinkOpener> {
  private final h.a.a<DynamicLinkResolver> parserProvider;

  private final h.a.a<Navigator> appSettingsProvider;

  public DeepLinkHandlerFactory(h.a.a<DynamicLinkResolver> parserProvider, h.a.a<Navigator> appSettingsProvider) {
    this.parserProvider = parserProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public DynamicLinkOpener get() {
    // Both providers are queried on every call, so each get() returns a new opener.
    return newInstance(parserProvider.get(), appSettingsProvider.get());
  }

  public static DeepLinkHandlerFactory create(h.a.a<DynamicLinkResolver> parserProvider, h.a.a<Navigator> appSettingsProvider) {
    return new DeepLinkHandlerFactory(parserProvider, appSettingsProvider);
  }

  /** Proxies {@link DynamicLinkOpener#DynamicLinkOpener(DynamicLinkResolver, Navigator) DynamicLinkOpener's constructor}. */
  public static DynamicLinkOpener newInstance(DynamicLinkResolver parser, Navigator appSettings) {
    return new DynamicLinkOpener(parser, appSettings);
  }
}

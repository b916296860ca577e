/*
 * Dagger factory whose get() builds a new DynamicLinkResolver around the FirebaseDynamicLinks
 * instance its provider yields. create() wraps a provider, and newInstance() takes a ready
 * instance.
 */
package app.deeplink;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class DynamicLinkResolverFactory implements dagger.internal.Factory<DynamicLinkResolver> {
  private final javax.inject.Provider<FirebaseDynamicLinks> linksProvider;

  public DynamicLinkResolverFactory(javax.inject.Provider<FirebaseDynamicLinks> linksProvider) {
    this.linksProvider = linksProvider;
  }

  @Override public DynamicLinkResolver get() {
    return newInstance(linksProvider.get());
  }

  public static DynamicLinkResolverFactory create(javax.inject.Provider<FirebaseDynamicLinks> linksProvider) {
    return new DynamicLinkResolverFactory(linksProvider);
  }

  /**
   * Despite its name, linksProvider here is the FirebaseDynamicLinks instance itself, not a
   * provider.
   */
  public static DynamicLinkResolver newInstance(FirebaseDynamicLinks linksProvider) {
    return new DynamicLinkResolver(linksProvider);
  }
}

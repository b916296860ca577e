/*
 * Dagger module supplying app-wide dependencies, mostly by returning objects from each class's own
 * getInstance method or from platform services. Context comes from the injected
 * LaurierApplication's application context, and the clipboard, analytics and preference providers
 * depend on that Context, so the graph must be able to supply LaurierApplication. ApiService and
 * NetworkChecker are bound by handing back the ApiClient and ConnectivityChecker from their
 * providers, so each interface resolves to that same object. No provider carries a scope
 * annotation, so Dagger calls the method on each injection, and any sharing of instances comes
 * from what those getInstance calls return.
 */
package press.laurier.app.application.di.module

import android.content.ClipboardManager
import android.content.Context
import app.ads.DfpBannerLoader
import app.analytics.AnalyticsTracker
import app.api.ApiService
import app.core.data.network.api.ApiClient
import app.api.NetworkChecker
import app.api.ConnectivityChecker
import app.deeplink.UriParser
import app.prefs.AppPreferences
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.Module
import dagger.Provides
import org.greenrobot.eventbus.EventBus
import press.laurier.app.application.LaurierApplication

@Suppress("SpellCheckingInspection")
@Module
class AppModule {

    @Provides
    fun provideApiClient(): ApiClient {
        return ApiClient.getInstance()
    }

    /**
     * Binds ApiService to the ApiClient, so a class asking for the interface receives the object
     * that provideApiClient returned.
     */
    @Provides
    fun provideApiService(apiManager: ApiClient) : ApiService {
        return apiManager
    }

    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager {
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Provides
    fun provideAnalyticsManager(context: Context): AnalyticsTracker {
        return AnalyticsTracker.getInstance(context)
    }

    /**
     * Supplies the process-wide application context rather than an Activity, so objects built from
     * it do not keep a screen alive.
     */
    @Provides
    fun provideAppContext(application: LaurierApplication): Context = application.applicationContext

    @Provides
    fun provideEventBus(): EventBus  = EventBus.getDefault()

    @Provides
    fun provideDynamicLinks(): FirebaseDynamicLinks {
        return FirebaseDynamicLinks.getInstance()
    }

    @Provides
    fun provideAdManager(): DfpBannerLoader {
        return DfpBannerLoader.getInstance()
    }

    @Provides
    fun provideNetworkManager(): ConnectivityChecker {
        return ConnectivityChecker.getInstance()
    }

    @Provides
    fun provideNetworkChecker(networkManager: ConnectivityChecker): NetworkChecker {
        // NetworkChecker resolves to the ConnectivityChecker passed in, not to its own implementation.
        return networkManager
    }

    @Provides
    fun providePreferenceManager(context: Context): AppPreferences {
        return AppPreferences.getInstance(context)
    }

    @Provides
    fun provideUriManager(): UriParser {
        return UriParser.getInstance()
    }
}

/*
 * Requests a native ad for one ad unit with the Google Mobile Ads AdLoader, accepting either the
 * app-install or the content format, and routes the outcome to one NativeAdListener. Each call
 * builds a new AdLoader and a plain AdRequest with no targeting, so the singleton carries no state
 * between calls. A null context returns at once without any callback, and a null listener makes
 * every callback a no-op.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class NativeAdLoader {
    private static NativeAdLoader instance;

    public static NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadNativeAd(Context context, String adUnitId, final NativeAdListener listener) {
        if (context == null) {
            return;
        }

        // Both formats are registered so the server may serve either one; which listener method
        // fires depends on the format returned.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                if (listener == null) {
                    return;
                }

                listener.onAppInstallAdLoaded(appInstallAd);
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                if (listener == null) {
                    return;
                }

                listener.onContentAdLoaded(contentAd);
            }
        });
        // Only load failure is forwarded; other AdListener events keep their default behaviour.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener == null) {
                    return;
                }

                listener.onAdFailedToLoad(errorCode);
            }
        });
        AdLoader adLoader = builder.build();
        // Starts the request; results arrive later through the callbacks above.
        adLoader.loadAd(buildAdRequest());
    }

    public interface NativeAdListener {
        void onContentAdLoaded(NativeContentAd contentAd);
        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
        void onAdFailedToLoad(int errorCode);
    }
}

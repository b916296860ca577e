/*
 * Wraps PublisherAdView loading. It builds a PublisherAdRequest whose custom targeting holds every
 * entry of the given map, installs an AdListener that logs and forwards the result to a
 * BannerAdListener, then starts the load. A null view makes loadBanner return without any
 * callback, and a null listener only suppresses the forwarding.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

public class DfpBannerLoader {
    private static DfpBannerLoader instance;

    public static DfpBannerLoader getInstance() {
        if (instance == null) {
            instance = new DfpBannerLoader();
        }
        return instance;
    }

    /**
     * A null or empty map yields a request with no custom targeting; otherwise each entry becomes
     * one key/value pair.
     */
    private PublisherAdRequest buildRequest(HashMap<String, String> param) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (param == null || param.isEmpty()) {
            // do nothing
        } else {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public void loadBanner(PublisherAdView adView, HashMap<String, String> param, final BannerAdListener listener) {
        if (adView == null) {
            return;
        }

        // The listener is set before loadAd so the first result is not missed; it replaces any
        // listener already on the view.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Timber.d("onAdFailedToLoad");
                if (listener == null) {
                    return;
                }

                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Timber.d("onAdLoaded");
                if (listener == null) {
                    return;
                }

                // Passes back the view itself, which now holds the loaded banner.
                listener.onAdLoaded(adView);
            }
        });
        adView.loadAd(buildRequest(param));
    }

    /**
     * Same as loadBanner with no targeting map.
     */
    public void loadBannerWithoutParams(PublisherAdView adView, BannerAdListener listener) {
        loadBanner(adView, null, listener);
    }

    public interface BannerAdListener {
        void onAdLoaded(View v);
        void onAdFailedToLoad(int errorCode);
    }
}

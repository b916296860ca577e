package app.ads;

import android.content.Context;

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

    private com.google.android.gms.ads.AdRequest buildAdRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        return builder.build();
    }

    public void loadNativeAd(Context context, String adUnitId, final NativeAdListener listener) {
        // A null context returns without calling any callback, so the listener never hears back.
        if (context == null) {
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId);
        // Each callback forwards to the listener. With a null listener, every outcome is dropped.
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
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener == null) {
                    return;
                }

                listener.onAdFailedToLoad(errorCode);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        // A fresh request is built for every load. Nothing is cached between calls.
        adLoader.loadAd(buildAdRequest());
    }

    public interface NativeAdListener {
        void onContentAdLoaded(NativeContentAd contentAd);
        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
        void onAdFailedToLoad(int errorCode);
    }
}

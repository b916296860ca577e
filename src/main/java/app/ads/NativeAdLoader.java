package app.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.g_2;
import com.google.android.gms.ads.formats.h_2;

public class NativeAdLoader {
    private static NativeAdLoader instance;

    public static NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    private com.google.android.gms.ads.c buildAdRequest() {
        com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a();
        return builder.d();
    }

    public void loadNativeAd(Context context, String adUnitId, final NativeAdListener listener) {
        // A null context returns without calling any callback, so the listener never hears back.
        if (context == null) {
            return;
        }

        com.google.android.gms.ads.b.a builder = new com.google.android.gms.ads.b.a(context, adUnitId);
        // Each callback forwards to the listener. With a null listener, every outcome is dropped.
        builder.b(new g_2.a() {
            @Override
            public void b(g_2 appInstallAd) {
                if (listener == null) {
                    return;
                }

                listener.onAppInstallAdLoaded(appInstallAd);
            }
        });
        builder.c(new h_2.a() {
            @Override
            public void a(h_2 contentAd) {
                if (listener == null) {
                    return;
                }

                listener.onContentAdLoaded(contentAd);
            }
        });
        builder.f(new com.google.android.gms.ads.a() {
            @Override
            public void g(int errorCode) {
                if (listener == null) {
                    return;
                }

                listener.onAdFailedToLoad(errorCode);
            }
        });
        com.google.android.gms.ads.b adLoader = builder.a();
        // A fresh request is built for every load. Nothing is cached between calls.
        adLoader.a(buildAdRequest());
    }

    public interface NativeAdListener {
        void onContentAdLoaded(h_2 contentAd);
        void onAppInstallAdLoaded(g_2 appInstallAd);
        void onAdFailedToLoad(int errorCode);
    }
}

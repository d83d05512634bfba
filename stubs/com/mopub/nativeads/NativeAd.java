// Stand-in for MoPub: a native ad made from its ad unit id. It reports the impression when its view
// is shown and a click on its call to action, until it is destroyed.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    final String adUnitId;
    final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener listener;
    private boolean destroyed;

    NativeAd(String adUnitId, MoPubStaticNativeAdRenderer renderer) {
        this.adUnitId = adUnitId;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
    }

    void track(View adView, View callToAction) {
        callToAction.setOnClickListener(v -> {
            if (!destroyed) {
                listener.onClick(v);
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed) {
                    listener.onImpression(v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}

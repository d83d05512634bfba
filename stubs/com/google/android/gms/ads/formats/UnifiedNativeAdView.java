// Stand-in for Google Mobile Ads: the view that holds a native ad. Setting the ad shows a solid colour
// in its media view and reports the impression; a click on the call to action reports clicked, then
// left-application, to the loader's AdListener, until the ad is destroyed.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View callToActionView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Icon, headline and body take no clicks in the stand-in.
    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        mediaView.setBackgroundColor(0xFF00838F);
        callToActionView.setOnClickListener(v -> {
            if (!nativeAd.destroyed) {
                nativeAd.listener.onAdClicked();
                nativeAd.listener.onAdLeftApplication();
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!nativeAd.destroyed) {
                nativeAd.listener.onAdImpression();
            }
        });
    }
}

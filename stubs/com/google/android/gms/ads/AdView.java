// Stand-in for Google Mobile Ads' banner view: once loaded it shows a solid block with the ad unit id.
// Once destroyed, an ad that loads later is not reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = new AdListener() {
        };
    }

    public void loadAd(AdRequest request) {
        request.serve(adUnitId, listener, () -> {
            setText("Banner ad " + adUnitId);
            setTextColor(Color.WHITE);
            setBackgroundColor(0xFF2E7D32);
            listener.onAdLoaded();
        });
    }
}

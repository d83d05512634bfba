// Stand-in for Google Mobile Ads' interstitial: show puts a full-screen placeholder with a Close button
// over the activity; opened on show, closed on Close.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.serve(adUnitId, listener, () -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /** Does nothing until an ad has loaded; each loaded ad shows once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Unlike the real SDK, which opens its own full-screen activity, this needs the context to
        // be an Activity and lays its screen over that activity's content.
        Activity activity = (Activity) context;
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(0xFF4527A0);
        TextView text = new TextView(activity);
        text.setText("Full-screen ad " + adUnitId);
        text.setTextColor(Color.WHITE);
        screen.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) screen.getParent()).removeView(screen);
            listener.onAdClosed();
        });
        screen.addView(close);
        activity.addContentView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(listener::onAdOpened);
    }
}

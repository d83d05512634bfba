/*
 * Wraps an interstitial: creation sets the unit id and the shared listener, load requests an ad,
 * show displays it, and the close comes back through onAdClosed.
 */
package com.pritario.sdknetplugin;

import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial  extends  AdElement{

    InterstitialAd mInterstitialAd;


    @Override
    public void performCreate() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(id);
        mInterstitialAd.setAdListener(getAdListenter());

    }

    @Override
    public void performLoad() {
        mInterstitialAd.loadAd(getRequest());
    }

    @Override
    public void performShow() {
        mInterstitialAd.show();
    }
}

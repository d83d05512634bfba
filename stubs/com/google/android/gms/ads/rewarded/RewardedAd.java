// Stand-in for Google Mobile Ads' rewarded ad: served and shown like the interstitial stand-in, whose
// Close earns the reward, then closes. A show with no loaded ad, or a second show of one ad, fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RewardedAd {
    private static final int ERROR_CODE_NOT_READY = 1;

    private final InterstitialAd ad;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                callback.onRewardedAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callback.onRewardedAdFailedToLoad(errorCode);
            }
        });
        ad.loadAd(request);
    }

    /** The events of a show go to the callback given with it. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY));
            return;
        }
        loaded = false;
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                callback.onRewardedAdOpened();
            }

            @Override
            public void onAdClosed() {
                callback.onUserEarnedReward(new RewardItem() {
                });
                callback.onRewardedAdClosed();
            }
        });
        ad.show();
    }
}

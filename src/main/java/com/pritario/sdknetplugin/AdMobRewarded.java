/*
 * Drives a rewarded ad, creating a new RewardedAd on every load. The load and show callbacks are
 * stored in fields, and each callback acts only while it is still the stored one. Callbacks from a
 * replaced load or show are therefore dropped. A failure to show is reported and then handled as a
 * close.
 */
package com.pritario.sdknetplugin;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobRewarded  extends  AdElement {

    private RewardedAdLoadCallback adLoadCallback;
    private RewardedAdCallback adCallback;
    private RewardedAd rewardedAd;

    @Override
    public void performLoad() {
        rewardedAd = new RewardedAd(context,id);
        adLoadCallback= new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Example: if load runs twice, the first callback object no longer equals
                // adLoadCallback, so its late result is ignored.
                if(this == adLoadCallback){
                    emitAdLoaded();
                }
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                if(this == adLoadCallback){
                    emitAdFailedToLoad(errorCode);
                }
            }
        };

        rewardedAd.loadAd(getRequest(), adLoadCallback);
    }

    @Override
    public void performShow() {
        // A new callback per show, so only events of the latest show reach the emit methods.
        adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {

                if(this == adCallback){
                    emitAdOpened();
                }
            }
            @Override
            public void onRewardedAdClosed() {
                if(this == adCallback){
                    emitAdClosed();
                }
            }
            @Override
            public void onUserEarnedReward(@NonNull RewardItem item) {
                if(this == adCallback){
                    emitUserEarnedReward(item);
                }
            }
            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                if(this == adCallback){
                    emitRewardedAdFailedToShow();
                }
            }
        };

        // Shows the ad from the most recent performLoad. The base show() calls this only from
        // loaded or Hide.
        rewardedAd.show( context, adCallback);
    }
}

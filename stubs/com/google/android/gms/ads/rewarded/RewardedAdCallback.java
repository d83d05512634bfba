// Stand-in for Google Mobile Ads: a rewarded ad's show events.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(@NonNull RewardItem item);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}

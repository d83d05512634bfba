// Stand-in for Google Mobile Ads: a request that the stand-in serves itself.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Later on the main looper: an ad unit id that is not empty gets an ad, an empty one is refused. */
    void serve(String adUnitId, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

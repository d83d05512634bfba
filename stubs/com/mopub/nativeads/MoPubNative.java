// Stand-in for MoPub's native ad source: a request, recorded with its keywords in the log under the
// tag "StandIn", is answered later on the main looper, with an ad for an ad unit id that is not empty
// and a failure for an empty one; a destroyed source answers nothing.
package com.mopub.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;
    private boolean destroyed;

    public MoPubNative(Activity activity, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /** The stand-in's ads hold every asset a request can ask for. */
    public void makeRequest(RequestParameters requestParameters) {
        Log.i("StandIn", "MoPubNative.makeRequest " + adUnitId + " keywords=" + requestParameters.keywords
                + " userDataKeywords=" + requestParameters.userDataKeywords);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeFail(NativeErrorCode.INVALID_REQUEST);
            } else {
                listener.onNativeLoad(new NativeAd(adUnitId, renderer));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}

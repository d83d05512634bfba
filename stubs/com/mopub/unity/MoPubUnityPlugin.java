// Stand-in for MoPub's Unity plug-in base class: holds the ad unit id and runs tasks on Unity's
// current activity.
package com.mopub.unity;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MoPubUnityPlugin {
    public static final String TAG = "MoPub";

    protected final String mAdUnitId;

    public MoPubUnityPlugin(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /** Runs on the UI thread; an exception is logged, not thrown. */
    protected void runSafelyOnUiThread(Runnable runner) {
        getActivity().runOnUiThread(() -> {
            try {
                runner.run();
            } catch (Exception e) {
                Log.e(TAG, "Exception running task on UI thread", e);
            }
        });
    }
}

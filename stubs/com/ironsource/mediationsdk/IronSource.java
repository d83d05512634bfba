// Stand-in for IronSource's mediation SDK: it records each lifecycle call, with its activity, in the
// log under the tag "StandIn".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public class IronSource {
    public static void onResume(Activity activity) {
        Log.i("StandIn", "IronSource.onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i("StandIn", "IronSource.onPause " + activity);
    }
}

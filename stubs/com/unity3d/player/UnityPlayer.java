// Stand-in for Unity's player, which is not rebuilt here: it holds the activity that Unity would run
// and records each message sent to Unity in the log under the tag "StandIn".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("StandIn", "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}

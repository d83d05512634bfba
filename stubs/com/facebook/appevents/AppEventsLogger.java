// Stand-in for Facebook's app events logger, which needs its maker's servers: it records each event
// in the log under the tag "StandIn".
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i("StandIn", "logEvent " + eventName);
    }
}

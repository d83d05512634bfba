package com.pritario.sdknetplugin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Does Unity's part for the example and the tests: makes a Robolectric activity Unity's current
 * one, runs the main looper, presses views, and reads what the stand-ins recorded.
 */
public final class UnityHost {
    private UnityHost() {
    }

    public static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        return activity;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Every message, event and call that the stand-ins recorded, in order. */
    public static List<String> recorded() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandIn")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Clicks the first view under root whose text is the given one; false when there is none. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

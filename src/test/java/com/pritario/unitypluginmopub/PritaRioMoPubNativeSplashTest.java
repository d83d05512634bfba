/*
 * Checks that PritaRioMoPubNativeSplash requests a native ad for its ad unit, shows it over the
 * activity and reports to Unity's MoPubManager, with the ad unit id in a JSON array. Each test
 * makes a fresh activity current, then compares the recorded lines in order: the request comes
 * first, then each event sent.
 */
package com.pritario.unitypluginmopub;

import static com.pritario.sdknetplugin.UnityHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.sdknetplugin.UnityHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PritaRioMoPubNativeSplashTest {
    private static final String SENT = "UnitySendMessage MoPubManager ";

    @Test
    public void requestShowClickAndSkip() {
        Activity activity = UnityHost.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        PritaRioMoPubNativeSplash splash = new PritaRioMoPubNativeSplash("u1");
        splash.request("game", "level:3");
        // request adds a child to the content view straight away; the ad itself only arrives when
        // idle() runs.
        assertEquals(1, content.getChildCount());
        idle();
        assertTrue(splash.isReady());

        splash.show();
        // The second show adds nothing, so mLayout still has one child.
        splash.show();
        assertEquals(1, splash.mLayout.getChildCount());
        assertEquals("Title of u1", ((TextView) activity.findViewById(R.id.native_title)).getText().toString());
        assertEquals("Text of u1", ((TextView) activity.findViewById(R.id.native_text)).getText().toString());
        TextView callToAction = activity.findViewById(R.id.native_cta);
        assertEquals("Learn more", callToAction.getText().toString());

        callToAction.performClick();
        activity.findViewById(R.id.buttonSkipAd).performClick();
        // The call-to-action click sends the clicked event, and the skip removes the splash from
        // the content view and sends the closed event.
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("MoPubNative.makeRequest u1 keywords=game userDataKeywords=level:3", SENT + "EmitNativeSplashLoadedEvent [\"u1\"]", SENT + "EmitNativeSplashImpressionEvent [\"u1\"]",
                SENT + "EmitNativeSplashClickedEvent [\"u1\"]", SENT + "EmitNativeSplashClosedEvent [\"u1\"]"), UnityHost.recorded());

        // After the skip, a new request and show put up a new splash.
        splash.request("", "");
        idle();
        splash.show();
        assertEquals(1, splash.mLayout.getChildCount());
    }

    @Test
    public void anEmptyAdUnitFailsAndIsNotReady() {
        UnityHost.start();
        // An empty ad unit id is refused, so the failed event is sent and isReady stays false.
        PritaRioMoPubNativeSplash splash = new PritaRioMoPubNativeSplash("");
        splash.request("", "");
        idle();
        assertFalse(splash.isReady());
        // Empty keywords show up as nothing after each equals sign in the request line.
        assertEquals(List.of("MoPubNative.makeRequest  keywords= userDataKeywords=", SENT + "EmitNativeSplashFailedEvent [\"\"]"), UnityHost.recorded());
    }
}

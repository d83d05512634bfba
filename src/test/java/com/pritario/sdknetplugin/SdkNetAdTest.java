/*
 * Drives SdkNetAd the way Unity's scripts would, through create, load, show, hide and destory
 * calls, and checks the callback messages it sends back. Those messages are read from the log
 * lines recorded under the StandIn tag, with the UnitySendMessage prefix removed. Before each
 * test, startBridge clears the shared static banner container, makes a fresh Robolectric activity
 * current, then calls setUnity and init. Init completion, served ads and show events are all
 * posted to the main looper, so nothing arrives until idle() or later() runs them. later() moves
 * the looper clock forward to check the timed reload and retry.
 */
package com.pritario.sdknetplugin;

import static android.os.Looper.getMainLooper;
import static com.pritario.sdknetplugin.UnityHost.clickText;
import static com.pritario.sdknetplugin.UnityHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The bridge's jobs, driven as Unity's scripts drive it, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkNetAdTest {
    private static final String SENT = "UnitySendMessage SdkNetAd Callback ";

    private Activity activity;
    private ViewGroup content;
    private SdkNetAd sdk;

    @Before
    public void startBridge() {
        // The banner container is a static field shared by every banner, so it would otherwise
        // keep views from an earlier test's activity. Nulling it lets this test check a container
        // attached to this activity's content.
        AdMobBanner.container = null;
        activity = UnityHost.start();
        content = activity.findViewById(android.R.id.content);
        sdk = new SdkNetAd();
        // setUnity is what lets the bridge reach Unity. nothingIsSentToUnityAfterSetActivityAlone
        // shows that setActivity alone still loads ads but sends no message.
        sdk.setUnity();
        sdk.init();
    }

    /**
     * Keeps only the UnitySendMessage lines for SdkNetAd's Callback and strips that prefix, so
     * "UnitySendMessage SdkNetAd Callback b1,EmitAdLoaded," becomes "b1,EmitAdLoaded,". logEvent
     * and IronSource lines are left out.
     */
    private List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (String line : UnityHost.recorded()) {
            if (line.startsWith(SENT)) {
                messages.add(line.substring(SENT.length()));
            }
        }
        return messages;
    }

    /**
     * Moves the main looper's clock forward by millis and runs each task that falls due. So
     * later(1999) followed by later(1) tells a task posted 2000 ms ahead apart from one that runs
     * early.
     */
    private static void later(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startLoadsTheAdsAskedForBeforeInitCompletes() {
        sdk.create(AdElement.Type_Banner, "b1");
        sdk.load("b1");
        // Init's completion is still waiting on the looper, so the load is held back and nothing
        // has been sent.
        assertEquals(List.of(), sent());

        // idle() also runs tasks posted while it runs, so the init completion, the held-back load
        // and the ad it serves all finish here.
        idle();
        assertEquals(List.of("b1,EmitAdLoaded,"), sent());
    }

    @Test
    public void bannerShowsAtTheBottomOfOneSharedContainer() {
        AdMobBanner banner = (AdMobBanner) sdk.create(AdElement.Type_Banner, "b1");
        sdk.create(AdElement.Type_Banner, "b2");
        sdk.load("b1");
        idle();
        assertSame(content, AdMobBanner.container.getParent());
        // b1 is loaded and b2 was only created, yet both are children of the one container, so
        // creating a banner is enough to add its view.
        assertEquals(2, AdMobBanner.container.getChildCount());
        int[] rules = ((RelativeLayout.LayoutParams) banner.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // A loaded banner stays invisible until show is called.
        assertEquals(View.INVISIBLE, banner.adView.getVisibility());

        sdk.show("b1");
        assertEquals(View.VISIBLE, banner.adView.getVisibility());
        assertEquals("Banner ad b1", banner.adView.getText().toString());
        // The SDK refreshes a shown banner, with a new ad or a failure; hide() still hides it.
        banner.adView.loadAd(new AdRequest.Builder().build());
        idle();
        sdk.hide("b1");
        assertEquals(View.INVISIBLE, banner.adView.getVisibility());
        sdk.show("b1");
        // The failure comes while the banner is shown; it must still be reported, and the hide
        // after it must still work.
        banner.getAdListenter().onAdFailedToLoad(3);
        sdk.hide("b1");
        assertEquals(View.INVISIBLE, banner.adView.getVisibility());
        sdk.destory("b1");
        // destory removes only b1's view, so b2's view is still there.
        assertEquals(1, AdMobBanner.container.getChildCount());
        // The refresh sends a second EmitAdLoaded and the failure sends EmitAdFailedToLoad; hide
        // and destory send nothing.
        assertEquals(List.of("b1,EmitAdLoaded,", "b1,EmitAdLoaded,", "b1,EmitAdFailedToLoad,"), sent());
    }

    @Test
    public void interstitialOpensClosesAndReloadsTwoSecondsLater() {
        sdk.create(AdElement.Type_Interstitial, "i1");
        sdk.load("i1");
        idle();
        sdk.show("i1");
        idle();
        assertTrue(clickText(content, "Close"));
        assertEquals(List.of("i1,EmitAdLoaded,", "i1,EmitAdOpened,", "i1,EmitAdClosed,"), sent());

        // The reload after a close is posted 2000 ms ahead. At 1999 ms only the three earlier
        // messages exist; one more millisecond brings the fourth, a new EmitAdLoaded.
        later(1999);
        assertEquals(3, sent().size());
        later(1);
        assertEquals("i1,EmitAdLoaded,", sent().get(3));
    }

    @Test
    public void rewardedEarnsItsRewardOnClose() {
        sdk.create(AdElement.Type_Rewarded, "r1");
        sdk.load("r1");
        idle();
        sdk.show("r1");
        idle();
        assertTrue(clickText(content, "Close"));
        // The reward is reported before the close, matching the order in which the close handler
        // calls them.
        assertEquals(List.of("r1,EmitAdLoaded,", "r1,EmitAdOpened,", "r1,EmitUserEarnedReward,", "r1,EmitAdClosed,"), sent());
    }

    @Test
    public void rewardedCountsOnlyTheLatestLoadAndShow() {
        AdElement rewarded = sdk.create(AdElement.Type_Rewarded, "r1");
        idle();
        // Two direct loads are started before either has a result, yet only one EmitAdLoaded
        // follows.
        rewarded.performLoad();
        rewarded.performLoad();
        idle();
        assertEquals(List.of("r1,EmitAdLoaded,"), sent());

        sdk.show("r1");
        idle();
        sdk.hide("r1");
        // This second show comes after one ad has already been shown, so it sends
        // EmitRewardedAdFailedToShow, and the bridge then sends EmitAdClosed.
        sdk.show("r1");
        idle();
        assertEquals(List.of("r1,EmitAdLoaded,", "r1,EmitAdOpened,", "r1,EmitRewardedAdFailedToShow,", "r1,EmitAdClosed,"), sent());

        // The first show's ad is still on screen; its close belongs to a show that no longer counts.
        assertTrue(clickText(content, "Close"));
        // Still four messages: closing the first show's ad sends neither a reward nor a close.
        assertEquals(4, sent().size());
    }

    @Test
    public void nativeSplashShowsTheAdAndReportsItsClicks() {
        sdk.create(AdElement.Type_NativeSplash, "n1");
        sdk.load("n1");
        idle();
        sdk.show("n1");
        idle();
        // The splash is added straight to the content view, as its only child.
        assertEquals(1, content.getChildCount());
        assertEquals("Headline of n1", ((TextView) activity.findViewById(R.id.native_title)).getText().toString());
        assertEquals("Body of n1", ((TextView) activity.findViewById(R.id.native_text)).getText().toString());
        TextView callToAction = activity.findViewById(R.id.native_cta);
        assertEquals("Install", callToAction.getText().toString());

        callToAction.performClick();
        activity.findViewById(R.id.enter_layout).performClick();
        // Compares the full recorded list, so the order matters. Each callback is followed by its
        // analytics event, starting with the request event before the load. The enter-app click
        // has no event.
        assertEquals(List.of("logEvent ad_native_splash_req", SENT + "n1,EmitAdLoaded,",
                SENT + "n1,EmitAdImpression,", "logEvent ad_native_splash_impression",
                SENT + "n1,EmitAdClicked,", "logEvent ad_native_splash_click",
                SENT + "n1,EmitAdLeftApplication,", "logEvent ad_native_splash_left_application",
                SENT + "n1,EmitClickEnterApp,"), UnityHost.recorded());

        sdk.hide("n1");
        // hide removes the splash view rather than hiding it, and the following show puts it back
        // without a new load.
        assertEquals(0, content.getChildCount());
        sdk.show("n1");
        assertEquals(1, content.getChildCount());
        sdk.destory("n1");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void loadsAreTakenInOrderAndPendingShowsWaitForTheAd() {
        idle();
        AdMobBanner banner = (AdMobBanner) sdk.create(AdElement.Type_Banner, "b1");
        sdk.show("b1");
        // A show followed by a hide before any load leaves no pending show, so the banner stays
        // invisible after the loads.
        sdk.hide("b1");
        sdk.load("b1");
        sdk.load("b1");
        idle();
        // In the final list, these three loads of b1 produce only one EmitAdLoaded.
        sdk.load("b1");
        idle();
        assertEquals(View.INVISIBLE, banner.adView.getVisibility());

        sdk.create(AdElement.Type_Interstitial, "i1");
        // A show made before the load waits for it: the interstitial opens once its ad is loaded,
        // and the second load sends nothing more.
        sdk.show("i1");
        sdk.load("i1");
        idle();
        sdk.load("i1");
        idle();
        assertEquals(List.of("b1,EmitAdLoaded,", "i1,EmitAdLoaded,", "i1,EmitAdOpened,"), sent());
    }

    @Test
    public void aFailedLoadIsRetriedOnlyWithAutoLoad() {
        sdk.create(AdElement.Type_Interstitial, "");
        // The empty id is refused. With auto-load off, the failed load is never retried, even 8000
        // ms later.
        sdk.setAutoLoad("", false);
        sdk.load("");
        idle();
        later(8000);
        assertEquals(List.of(",EmitAdFailedToLoad,"), sent());

        sdk.setAutoLoad("", true);
        sdk.load("");
        idle();
        // With auto-load on, the retry comes 4000 ms after the failure: there are two messages at
        // 3999 ms and three at 4000 ms.
        later(3999);
        assertEquals(2, sent().size());
        later(1);
        assertEquals(3, sent().size());
    }

    @Test
    public void idsNeverCreatedOrDestroyedAreIgnored() {
        sdk.create(AdElement.Type_Banner, "b1");
        sdk.load("b1");
        idle();
        sdk.destory("b1");
        // Calls on the destroyed b1 and on an id never created are ignored: they send no message
        // and log nothing under the SdkNet tag.
        for (String id : new String[]{"b1", "unknown"}) {
            sdk.setAutoLoad(id, true);
            sdk.load(id);
            sdk.show(id);
            sdk.hide(id);
            sdk.destory(id);
        }
        idle();
        assertEquals(List.of("b1,EmitAdLoaded,"), sent());
        assertEquals(List.of(), ShadowLog.getLogsForTag("SdkNet"));
    }

    @Test
    public void nothingIsSentToUnityAfterSetActivityAlone() {
        SdkNetAd withActivity = new SdkNetAd();
        withActivity.setActivity(activity);
        withActivity.init();
        AdElement banner = withActivity.create(AdElement.Type_Banner, "q1");
        withActivity.load("q1");
        idle();
        // The ad still reaches State_loaded, but no message reaches Unity.
        assertEquals(AdElement.State_loaded, banner.state);
        assertEquals(List.of(), sent());
    }

    @Test
    public void lifecycleReachesIronSourceWithTheCurrentActivity() {
        sdk.pause();
        sdk.resume();
        // pause and resume pass on the activity made current in startBridge, which shows up in the
        // recorded lines through its toString.
        assertEquals(List.of("IronSource.onPause " + activity, "IronSource.onResume " + activity), UnityHost.recorded());
    }
}

package com.pritario.sdknetplugin;

import static com.pritario.sdknetplugin.UnityHost.clickText;
import static com.pritario.sdknetplugin.UnityHost.idle;

import android.app.Activity;
import android.view.View;

import com.pritario.unitypluginmopub.PritaRioMoPubNativeSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Unity's part once through every job and prints what the plug-in sent to Unity and what the
 * stand-ins recorded. Run by the README's start command; ad unit ids may be given as -Dbanner=,
 * -Dinterstitial=, -Drewarded=, -Dsplash= and -Dmopub= (an empty one shows the failure path).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        Activity activity = UnityHost.start();
        View screen = activity.getWindow().getDecorView();
        SdkNetAd sdk = new SdkNetAd();
        sdk.setUnity();
        sdk.init();
        idle();

        String banner = System.getProperty("banner", "b1");
        sdk.create(AdElement.Type_Banner, banner);
        sdk.load(banner);
        idle();
        sdk.show(banner);
        sdk.hide(banner);
        sdk.destory(banner);

        showAndClose(sdk, screen, AdElement.Type_Interstitial, System.getProperty("interstitial", "i1"));
        showAndClose(sdk, screen, AdElement.Type_Rewarded, System.getProperty("rewarded", "r1"));

        String splash = System.getProperty("splash", "n1");
        sdk.create(AdElement.Type_NativeSplash, splash);
        sdk.load(splash);
        idle();
        sdk.show(splash);
        idle();
        clickText(screen, "Install");
        clickText(screen, activity.getString(R.string.enter_app));
        sdk.hide(splash);

        sdk.pause();
        sdk.resume();

        PritaRioMoPubNativeSplash moPub = new PritaRioMoPubNativeSplash(System.getProperty("mopub", "u1"));
        moPub.request("", "");
        idle();
        System.out.println("MoPub isReady: " + moPub.isReady());
        moPub.show();
        clickText(screen, "Learn more");
        clickText(screen, activity.getString(R.string.skip));
        idle();

        for (String line : UnityHost.recorded()) {
            System.out.println(line);
        }
    }

    /** Loads and shows a full-screen ad, then presses the stand-in's Close. */
    private static void showAndClose(SdkNetAd sdk, View screen, int type, String id) {
        sdk.create(type, id);
        sdk.load(id);
        idle();
        sdk.show(id);
        idle();
        clickText(screen, "Close");
        idle();
    }
}

/*
 * Entry point that Unity calls. It keeps a map from ad id to element and runs every ad action on
 * the UI thread of currentActivity. It also starts the mobile ads SDK and the app events logger,
 * and sends events back to the Unity object SdkNetAd's Callback method. setUnity or setActivity
 * must run before init or any other call, since runSafelyOnUiThread uses currentActivity. Loads
 * asked for before the SDK finishes starting are replayed by preLoadAll.
 */
package com.pritario.sdknetplugin;

import android.app.Activity;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class SdkNetAd {
    /**
     * Created in init and then read or changed only inside UI-thread runnables.
     */
    HashMap<String, AdElement> adMap;
    Activity unityActivity;
    Activity currentActivity;

    public AppEventsLogger eventsLogger;

    /**
     * Read by AdElement.load. Loads before this is true only set the element's isLoad flag.
     */
    boolean isInitComplete;
    private static final String TAG = "SdkNetAd";
    public SdkNetAd()
    {
    }

    public void init(){
        // Created synchronously, so later create calls can queue puts into it.
        adMap=new HashMap<String, AdElement>();

        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {

                eventsLogger=AppEventsLogger.newLogger(currentActivity);

                // Initialize the Mobile Ads SDK.
                MobileAds.initialize(currentActivity, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Set before preLoadAll so the replayed load() calls pass the init check.
                        isInitComplete=true;
                        preLoadAll();
                    }
                });
            }
        });
    }
    public void setActivity(Activity activity)
    {
        currentActivity = activity;
    }

    public void setUnity(){
        // Only this path sets unityActivity, which sendToUnity needs before it sends anything.
        unityActivity= UnityPlayer.currentActivity;
        currentActivity=unityActivity;
    }

    /**
     * Replays loads requested during startup. load() itself still skips elements that are not in
     * None or Close.
     */
    void preLoadAll(){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                for(AdElement ad: adMap.values()){
                    if(ad.isLoad){
                        ad.load();
                    }
                }
            }
        });
    }


    public void resume(){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                // Forwards the activity lifecycle to IronSource on the UI thread.
                IronSource.onResume(currentActivity);
            }
        });
    }
    public void pause(){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                IronSource.onPause(currentActivity);
            }
        });
    }

    /**
     * Returns the element at once, but its create() and map entry happen in the UI-thread
     * runnable. A later load, show or hide by id, also posted through runSafelyOnUiThread, is
     * queued behind it.
     */
    public AdElement create(int type,String adId){
        AdElement ad = null;

        if (AdElement.Type_Banner==type){
            ad  = new AdMobBanner();
        }

        if (AdElement.Type_Interstitial==type){
            ad  = new AdMobInterstitial();
        }

        if (AdElement.Type_Rewarded==type){
            ad  = new AdMobRewarded();
        }

        if (AdElement.Type_NativeSplash==type){
            ad  = new AdMobNativeSplash();
        }

        ad.id=adId;
        ad.type=type;

        ad.context=currentActivity;
        ad.sdkNetAd=this;

        // The final copy lets the anonymous runnable capture the element.
        final AdElement created = ad;
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                created.create();
                adMap.put(adId, created);
            }
        });

        return ad;
    }

    //动作
    public void destory(final String adId){

        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                AdElement adElement=adMap.get(adId);
                if(adElement!=null){
                    // After removal, later actions for this id find nothing and do nothing.
                    adElement.destory();
                    adMap.remove(adId);
                }
            }
        });

    }

    public void setAutoLoad(final String adId , final boolean isAutoLoad){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                AdElement adElement=adMap.get(adId);
                if(adElement!=null){
                    // Affects only future delayAutoLoad calls, not a reload already posted.
                    adElement.isAutoLoad=isAutoLoad;
                }
            }
        });
    }


    public void load(final String adId){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                AdElement adElement=adMap.get(adId);
                if(adElement!=null){
                    adElement.load();
                }
            }
        });
    }

    public void show(final String adId){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                AdElement adElement=adMap.get(adId);
                if(adElement!=null){
                    adElement.show();
                }
            }
        });
    }
    public void hide(final String adId){
        runSafelyOnUiThread(new Runnable(){
            public void run()
            {
                AdElement adElement=adMap.get(adId);
                if(adElement!=null){
                    adElement.hide();
                }
            }
        });
    }

    /**
     * Exceptions from the task are logged and swallowed, so callers never see a failure.
     */
    public void runSafelyOnUiThread(final Runnable runner)
    {
        currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    runner.run();
                }
                catch (Exception e)
                {
                    Log.e("SdkNet", "Exception running task on UI thread", e);
                }
            }
        });
    }

    public void sendToUnity(String adId , String event, Object[] args){
        if(unityActivity!=null){
            // Example: id "abc", event "EmitAdLoaded", no args gives "abc,EmitAdLoaded,". Every
            // part, the last included, is followed by a comma.
            StringBuffer sb=new StringBuffer("");
            sb.append(adId);
            sb.append(",");
            sb.append(event);
            sb.append(",");

            for(int i=0;i<args.length;i++){
                // Each arg is turned into text with toString, so a null argument would fail here.
                sb.append(args[i].toString());
                sb.append(",");
            }

            UnityPlayer.UnitySendMessage("SdkNetAd", "Callback", sb.toString());
        }

    }

}

/*
 * Tracks one ad unit through a small state machine and reports its lifecycle to Unity. The public
 * load, show, hide and destory methods check the current state and then call the perform* hooks
 * that subclasses override to drive the ad SDK. SDK callbacks come back through the listener from
 * getAdListenter, or a subclass's own callbacks, into the emit* methods. These move the state, may
 * replay a pending show, schedule an automatic reload and send the event name through sdkNetAd.
 * The isLoad and isShow flags remember requests made before they could act. sdkNetAd, context, id
 * and type must be set before any call.
 */
package com.pritario.sdknetplugin;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;

public class AdElement {

    public static final int Type_Banner=1;
    public static final int Type_Interstitial=2;
    public static final int Type_Rewarded=3;
    public static final int Type_NativeSplash=4;

    public static final int State_None=0;
    public static final int State_Loading=1;
    public static final int State_loaded=2;
    public static final int State_Show=3;
    public static final int State_Hide=4;
    public static final int State_Close=5;
    public static final int State_Destory=6;

    //基本属性
    public int type;
    public String id;

    //配置
    public boolean isAutoLoad=true;
    /**
     * Set by every load() call, even one made before SDK init. preLoadAll replays load() for each
     * element with this flag, and emitAdLoaded clears it.
     */
    boolean isLoad;
    /**
     * A pending show request. It stays true when show() is called before the ad is ready, so
     * emitAdLoaded can call show() again.
     */
    boolean isShow;

    //状态
    public int state;

    public SdkNetAd sdkNetAd;
    public Activity context;
    public AdElement(){
    }

    private static final String TAG = "AdElement";



    /**
     * Builds a new default request for each load.
     */
    public AdRequest getRequest(){
        return new AdRequest.Builder().build();
    }

    public void create(){
        performCreate();
    };
    public void performCreate(){
    }
    public void destory(){
        isShow=false;
        state=State_Destory;
        performDestory();
    }
    public void performDestory(){
    }
    public void load(){
        // The flag is set before the init check so that preLoadAll can retry this element once
        // initialization completes.
        isLoad=true;
        if(sdkNetAd==null || !sdkNetAd.isInitComplete)
            return;
        // Only None or Close can start a load, so repeated calls while Loading, loaded, Show or
        // Hide do nothing.
        if(state==State_None || State_Close ==state){
            state=State_Loading;

            if(Type_NativeSplash==type){
                logEvent("ad_native_splash_req");
            }

            performLoad();
        }
    }
    public void performLoad(){

    }
    /**
     * Example: show() while Loading leaves the state unchanged and isShow true. onAdLoaded then
     * runs emitAdLoaded, which sets loaded and calls show(), moving the state to Show.
     */
    public void show(){
        isShow=true;
        if(State_loaded==state){
            state=State_Show;
            isShow=false;
            performShow();
        }
        // After the first branch the state is Show, so this branch runs only when show() starts
        // from Hide.
        if(State_Hide==state){
            state=State_Show;
            isShow=false;
            performShow();
        }
    }
    public void performShow(){

    }
    public void hide(){
        isShow=false;
        if(State_Show==state){
            state=State_Hide;
            performHide();
        }
    }
    public void performHide(){
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a looper thread. The
     * delayed load() still passes only from None or Close.
     */
    void delayAutoLoad(int delay){
        if(isAutoLoad){
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            },delay);
        }
    }

    //事件
    public void emitAdLoaded(){
        // The state must be loaded before show() is called, because show() only acts from
        // State_loaded. A shown banner that refreshes stays in Show, so hide() still acts.
        if(state!=State_Show)
            state=State_loaded;
        isLoad=false;
        if(isShow){
          show();
        }
        send("EmitAdLoaded");
    }
    public void emitAdFailedToLoad(int errorCode){
        // A failure while shown, such as a banner refresh, keeps Show so the view stays hideable.
        // Otherwise Close lets the retry after 4000 ms pass load()'s state check.
        if(state!=State_Show)
            state=State_Close;
        delayAutoLoad(4000);
        send("EmitAdFailedToLoad");
    }
    public void emitAdClosed(){
        // Close plus the 2000 ms reload lets a closed interstitial or rewarded ad be prepared
        // again automatically.
        state=State_Close;
         isShow=false;
        delayAutoLoad(2000);
        send("EmitAdClosed");
    }
    public void emitAdLeftApplication(){
        send("EmitAdLeftApplication");

        if(Type_NativeSplash==type){
            logEvent("ad_native_splash_left_application");
        }
    }
    public void emitAdOpened(){
        send("EmitAdOpened");
    }
    public void emitAdClicked(){
        send("EmitAdClicked");

        if(Type_NativeSplash==type){
            logEvent("ad_native_splash_click");
        }
    }
    public void emitAdImpression(){
        send("EmitAdImpression");

        if(Type_NativeSplash==type){
            logEvent("ad_native_splash_impression");
        }
    }

    public void emitUserEarnedReward(@NonNull RewardItem item){
        send("EmitUserEarnedReward");
    }
    public void emitRewardedAdFailedToShow(){
        send("EmitRewardedAdFailedToShow");
        // Failing to show is handled as a close, so the state reaches Close and auto reload is
        // scheduled.
        emitAdClosed();
    }

    //用户交互调用事件
    public void emitClickEnterApp(){
        send("EmitClickEnterApp");
    }


    //帮助函数
    void logEvent(String eventName) {
        // Uses the logger created in SdkNetAd.init, so it depends on init having run.
        sdkNetAd.eventsLogger.logEvent(eventName);
    }
    void send(String event, Object... args){
        // Extra args are appended to the message after the id and event name.
        sdkNetAd.sendToUnity(id, event, args);
    }
    public AdListener getAdListenter(){
        return  new AdListener() {
            @Override
            public void onAdClosed() {
                emitAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                emitAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                emitAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                emitAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // Native splash reports a load from its native-ad listener, which also stores the
                // ad, so skipping it here avoids emitting twice.
                if(Type_NativeSplash!=type)
                    emitAdLoaded();
            }

            @Override
            public void onAdClicked() {
                emitAdClicked();
            }

            @Override
            public void onAdImpression() {
                emitAdImpression();
            }

        };
    }
}

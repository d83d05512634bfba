/*
 * Loads a native ad through an AdLoader and shows it in a full-screen splash view added over the
 * activity's content. A successful load is reported from the native-ad listener after the ad is
 * stored. Each show replaces any earlier splash view, and hide and destroy remove it. A click on
 * the enter control is forwarded to Unity as EmitClickEnterApp.
 */
package com.pritario.sdknetplugin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdMobNativeSplash  extends  AdElement{

    UnifiedNativeAd nativeAd;
    AdLoader adLoader;
    AdmobNativeSplashView splashView;

    int callActionColor=0;
    int enterAppColor=0;
    String enterAppText = "Enter   >";

    @Override
    public void performCreate() {


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        adLoader = new AdLoader.Builder(context, id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // Stored before emitAdLoaded, because a pending show makes emitAdLoaded
                        // call performShow at once, and performShow reads nativeAd.
                        nativeAd=unifiedNativeAd;

                        emitAdLoaded();
                    }
                })
                .withAdListener(getAdListenter())
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build())
                .build();

    }
    @Override
    public void performDestory() {
        clearSplashView();
        if(nativeAd!=null)
            nativeAd.destroy();
    }
    /**
     * Removes the view from whatever parent holds it and nulls the field, so repeated calls do
     * nothing.
     */
    void clearSplashView(){
        if(splashView!=null){
            ViewGroup parent= (ViewGroup)splashView.getParent();
            parent.removeView(splashView);
            splashView=null;
        }
    }
    @Override
    public void performLoad() {
        adLoader.loadAd(getRequest());
    }

    @Override
    public void performShow() {

        // Prevents stacked splash views when show() runs again after Hide.
        clearSplashView();

        splashView=new AdmobNativeSplashView(context);
        splashView.show(nativeAd);

        RelativeLayout.LayoutParams splashParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        context.addContentView(splashView, splashParams);

        // Assigned after the view is built, and onEnterClicked checks for null, so an earlier
        // click is ignored.
        splashView.enterClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitClickEnterApp();
            }
        };


    }

    public void performHide() {
        clearSplashView();
    }
}

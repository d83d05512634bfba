/*
 * Builds a full-screen splash layout from activity_splash that contains an ad container and an
 * enter control. A unified native ad view, inflated separately, is placed inside that container.
 * show fills the icon, headline, body and call-to-action views from the ad, registers them with
 * the ad view and attaches the ad. The ad then fades and slides in. Clicks on the enter control
 * are passed to enterClick, which the owner sets after construction.
 */
package com.pritario.sdknetplugin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobNativeSplashView extends RelativeLayout {

    /**
     * Kept as a field, then wrapped by this RelativeLayout so the whole splash can be added or
     * removed as one view.
     */
    RelativeLayout nativeSplashRoot;
    LinearLayout adContainer;

    UnifiedNativeAdView nativeAdView;

    ImageView adChoicesIcon;
    ImageView iconImage;
    MediaView mediaView;
    TextView headLineText;
    TextView bodyText;
    TextView callToAction;


    View enterLayout;

    View.OnClickListener enterClick;

    private static final String TAG = "AdmobNativeSplashView";
    public AdmobNativeSplashView(Activity activity) {
        super(activity);

        // With a null parent, Android does not apply the root's layout_* attributes from the XML.
        // The view gets default params from addView.
        nativeSplashRoot = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.activity_splash, null);
        addView(nativeSplashRoot);

        adContainer=nativeSplashRoot.findViewById(R.id.ad_container);

        enterLayout=nativeSplashRoot.findViewById(R.id.enter_layout);
        // Click handling goes through onEnterClicked so the listener can be assigned or replaced
        // later.
        enterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               onEnterClicked();
            }
        });


        nativeAdView= (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.admob_native_splash, null);
        adChoicesIcon=nativeAdView.findViewById(R.id.native_ad_choices_icon_container);
        iconImage=nativeAdView.findViewById(R.id.native_icon_image);
        mediaView = nativeAdView.findViewById(R.id.ad_media);
        headLineText=nativeAdView.findViewById(R.id.native_title);
        bodyText=nativeAdView.findViewById(R.id.native_text);
        callToAction=nativeAdView.findViewById(R.id.native_cta);


        // The ad view exists and is placed before any ad is bound. show() only fills it.
        adContainer.addView(nativeAdView );

    }

    public void show(UnifiedNativeAd nativeAd) {


        NativeAd.Image icon = nativeAd.getIcon();
        // Without an icon, the image view keeps whatever the layout gave it.
        if(icon!=null){
            iconImage.setImageDrawable(icon.getDrawable());
        }

        // Each asset view is registered before setNativeAd, which uses the registered views for
        // the ad's clicks and tracking.
        nativeAdView.setIconView(iconImage);
        nativeAdView.setMediaView(mediaView);
        headLineText.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(headLineText);
        bodyText.setText(nativeAd.getBody());
        nativeAdView.setBodyView(bodyText);
        callToAction.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(callToAction);

        nativeAdView.setNativeAd(nativeAd);

        loadAnimation(nativeAdView);

    }

    void loadAnimation(View view){
        // Both run together for 1000 ms: alpha goes from 0 to 1 while translationY goes from 1000
        // px to 0, so the ad rises into place as it fades in.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(1000);
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 1000, 0f).setDuration(1000);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(fadeIn,slideUp);
        animSet.start();
    }
    void onEnterClicked(){
        // Passes enterLayout as the clicked view, whichever view triggered the click.
        if(enterClick!=null){
            enterClick.onClick(enterLayout);
        }
    }
}

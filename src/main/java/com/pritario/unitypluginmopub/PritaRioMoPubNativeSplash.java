/*
 * Shows a full-screen native splash ad and reports its life cycle to Unity. request() adds an
 * empty full-screen overlay to the activity, builds the MoPubNative loader with a renderer bound
 * to the splash layout, and starts a load. The network callbacks store the loaded NativeAd and
 * emit events. show() then renders that ad into a frame with a skip button inside the overlay, and
 * destroy() tears down the overlay, loader and ad. View and field work is posted through
 * runSafelyOnUiThread, so request() must come before show(), and show() needs isReady() to be true
 * first.
 */
package com.pritario.unitypluginmopub;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.jr.ob.JSON;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.mopub.unity.MoPubUnityPlugin;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.util.EnumSet;

public class PritaRioMoPubNativeSplash extends MoPubUnityPlugin implements MoPubNative.MoPubNativeNetworkListener {

    /**
     * Full-screen overlay added to the activity content by prepLayout(). It is null whenever no
     * overlay is attached, and then clearLayout() has nothing to do.
     */
    RelativeLayout mLayout = null;
    /**
     * Frame holding the rendered ad and the skip button, non-null only while the ad is shown.
     * clearLayout() nulls it together with the overlay so show() can run again.
     */
    ViewGroup frameAd = null;
    MoPubNative moPubNative = null;
    AdapterHelper adapterHelper = null;
    /**
     * Set by onNativeLoad() and cleared by destroy(); isReady() reports whether it is present.
     */
    NativeAd nativeAd = null;

    public PritaRioMoPubNativeSplash(String adUnit) {
        super(adUnit);
    }

    public void request(final String keywords, final String userDataKeywords) {

        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing overlay is reused, so a second request() before destroy() does not
                // add another one.
                prepLayout();

                // This object is the network listener, so the load result arrives in
                // onNativeLoad() or onNativeFail().
                moPubNative = new MoPubNative(PritaRioMoPubNativeSplash.getActivity(), mAdUnitId, PritaRioMoPubNativeSplash.this);

                //Initialise Renderer
                ViewBinder.Builder builder = new ViewBinder.Builder(R.layout.mp_native_splash);
                builder.mainImageId(R.id.native_main_image);
                builder.iconImageId(R.id.native_icon_image);
                builder.titleId(R.id.native_title);
                builder.textId(R.id.native_text);
                builder.privacyInformationIconImageId(R.id.native_privacy_information_icon_image);
                builder.callToActionId(R.id.native_cta);
                ViewBinder viewBinder = builder.build();
                MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
                // The renderer inflates mp_native_splash and fills the views whose ids were bound
                // above.
                moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

                //Build AdapterHelper
                adapterHelper = new AdapterHelper(PritaRioMoPubNativeSplash.getActivity(), 0, 3);

                //Build Requestparams
                EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE);
                // Only the five listed assets are requested, while keywords and user data keywords
                // pass through unchanged.
                RequestParameters requestParameters = new RequestParameters.Builder().keywords(keywords).userDataKeywords(userDataKeywords).desiredAssets(desiredAssets).build();

                //Make new request
                moPubNative.makeRequest(requestParameters);

            }
        });
    }

    public boolean isReady() {
        // Stays true after show() and becomes false only when destroy() releases the ad.
        return nativeAd != null;
    }

    public void show() {

        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Once a frame has been attached, later calls to show() do nothing until
                // clearLayout() removes it, so repeated calls never stack overlays.
                if (frameAd != null) {
                    return;
                }

                // Renders the stored ad through the registered renderer, so nativeAd must have
                // loaded and request() must already have created adapterHelper and the overlay.
                View nativeAdView = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());

                frameAd = (ViewGroup) LinearLayout.inflate(PritaRioMoPubNativeSplash.getActivity(), R.layout.frame_native_splash, null);
                frameAd.addView(nativeAdView);

                // The frame fills the overlay and so covers the whole activity content.
                mLayout.addView(frameAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                Button buttonSkipAd = frameAd.findViewById(R.id.buttonSkipAd);
                buttonSkipAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skipping runs the full teardown, which also emits the closed event.
                        destroy();
                    }
                });


            }
        });

    }

    public void destroy() {

        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is removed first so no view still shows the ad when it is destroyed
                // below.
                clearLayout();

                if (moPubNative != null) {
                    moPubNative.destroy();
                    moPubNative = null;
                }
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
                // Sent even when nothing was loaded or shown, so Unity always gets a closed event
                // from destroy().
                emitNativeSplashClosedEvent();
            }
        });
    }

    void clearLayout() {
        if (mLayout != null) {
            // Detaches the ad frame, then removes the overlay from the content view it was added
            // to; the cast expects that parent to be a FrameLayout.
            mLayout.removeAllViews();
            ((FrameLayout) mLayout.getParent()).removeView(mLayout);
            mLayout = null;
            frameAd = null;
        }
    }

    void prepLayout() {
        if (mLayout == null) {
            mLayout = new RelativeLayout(PritaRioMoPubNativeSplash.getActivity());
            PritaRioMoPubNativeSplash.getActivity().addContentView(mLayout,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {

        Log.i("MoPub", "Native ad has loaded.");
        // Keeps the ad for show(), whose AdapterHelper renders it, and wires its impression and
        // click callbacks to Unity events.
        this.nativeAd = nativeAd;
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
                emitNativeSplashImpressionEvent();
            }

            @Override
            public void onClick(View view) {
                emitNativeSplashClickedEvent();
            }
        });

        emitNativeSplashLoadedEvent();

    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Log.i("MoPub", "Native ad failed to load with error: " + errorCode.toString());
        // A failure leaves nativeAd unchanged, so isReady() keeps its previous value.
        emitNativeSplashFailedEvent();
    }

    //region Events
    public void emitNativeSplashLoadedEvent() {
        emit("EmitNativeSplashLoadedEvent", mAdUnitId);
    }

    public void emitNativeSplashFailedEvent() {
        emit("EmitNativeSplashFailedEvent", mAdUnitId);
    }

    public void emitNativeSplashImpressionEvent() {
        emit("EmitNativeSplashImpressionEvent", mAdUnitId);
    }

    public void emitNativeSplashClickedEvent() {
        emit("EmitNativeSplashClickedEvent", mAdUnitId);
    }

    public void emitNativeSplashClosedEvent() {
        emit("EmitNativeSplashClosedEvent", mAdUnitId);
    }

    public void emit(String eventName, String... eventArgs) {
        try {
            // Sends to the Unity object named MoPubManager, calling the method named by eventName
            // with the arguments serialized as a JSON array. Each emitter above passes only the ad
            // unit id, which gives a one-element array.
            UnityPlayer.UnitySendMessage("MoPubManager", eventName, JSON.std.asString(eventArgs));
        } catch (IOException e) {
            // If serialization fails, the message is not sent and only the log records it.
            Log.e(MoPubUnityPlugin.TAG, "Exception sending message to Unity", e);
        }
    }
    //endregion
}

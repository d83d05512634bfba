// Stand-in for MoPub: renders a loaded native ad into its renderer's layout and ids, with texts made
// from the ad unit id and solid colours for the images.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /** The renderer's binder is used; the one given here is not read. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        ViewBinder binder = nativeAd.renderer.viewBinder;
        View adView = LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
        ((TextView) adView.findViewById(binder.titleId)).setText("Title of " + nativeAd.adUnitId);
        ((TextView) adView.findViewById(binder.textId)).setText("Text of " + nativeAd.adUnitId);
        TextView callToAction = adView.findViewById(binder.callToActionId);
        callToAction.setText("Learn more");
        ((ImageView) adView.findViewById(binder.iconImageId)).setImageDrawable(new ColorDrawable(0xFFEF6C00));
        ((ImageView) adView.findViewById(binder.mainImageId)).setImageDrawable(new ColorDrawable(0xFF00838F));
        ((ImageView) adView.findViewById(binder.privacyInformationIconImageId)).setImageDrawable(new ColorDrawable(0xFF757575));
        nativeAd.track(adView, callToAction);
        return adView;
    }
}

/*
 * Shows a standard-size banner at the bottom centre of a full-screen overlay that all banners
 * share. The view is added invisible when created, and show and hide only toggle its visibility,
 * so it stays attached between states. Loading reuses the same view.
 */
package com.pritario.sdknetplugin;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBanner extends  AdElement{

    AdView adView;

    /**
     * Static, so it is created and added on the first banner's performCreate and reused by every
     * later banner, whichever activity those were given.
     */
    static RelativeLayout container;

    @Override
    public void performCreate() {
        if(container==null){
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            container=new RelativeLayout(context);
            context.addContentView(container, containerParams);
        }

        adView = new AdView(context);
        adView.setAdListener(getAdListenter());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Bottom-centre placement inside the full-screen container.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adView.setLayoutParams(params);

        container.addView(adView);
        // Stays hidden until show() reaches performShow, because loading is a separate step.
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void performLoad() {
        adView.loadAd(getRequest());
    }

    @Override
    public void performShow() {

        super.performShow();
        adView.setVisibility(View.VISIBLE);
    }
    @Override
    public void performHide() {
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void performDestory() {

        // Detaches and destroys the view. The shared container stays in the activity.
        container.removeView(adView);
        adView.destroy();
    }
}

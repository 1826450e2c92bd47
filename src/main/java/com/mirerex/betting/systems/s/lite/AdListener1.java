package com.mirerex.betting.systems.s.lite;

import android.util.Log;

import com.millennialmedia.android.MMAdView;

/**
 * Listens to the banner of each screen; a banner that gets no ad keeps its placeholder.
 */
public class AdListener1 implements MMAdView.MMAdListener {

    /**
     * Only a failed ad is reported, so a banner without one just logs.
     */
    @Override
    public void MMAdFailed(MMAdView adview) {
        Log.i("AdListener1", "No ad for this banner");
    }
}

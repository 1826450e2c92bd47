// Stand-in for the Millennial Media ad service's banner view: there is no ad server here, so it
// draws a plain grey placeholder where the ad would stand, serves no ad and tells its listener so.
package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

public class MMAdView extends View {

    /** Told what became of the ad request. */
    public interface MMAdListener {
        void MMAdFailed(MMAdView adview);
    }

    private MMAdListener listener;

    public MMAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(MMAdListener listener) {
        this.listener = listener;
    }

    /** Targeting only; with no ad server the location goes nowhere. */
    public void updateUserLocation(Location location) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports failure on every attach without any request; the real view calls the listener
        // only after an ad request answers.
        if (listener != null) {
            listener.MMAdFailed(this);
        }
    }
}

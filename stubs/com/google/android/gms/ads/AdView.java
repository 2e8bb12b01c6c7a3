// Stand-in for the Google Mobile Ads SDK's banner AdView, which no registry here serves:
// an empty View that a layout can hold; loading an ad fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for RWidgetHelper's RView (not served by the registry): a View whose corner radius,
 * background colour and border come from its layout attributes (RBackground).
 */
public class RView extends View {
    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RBackground.apply(this, attrs);
    }
}

package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stands in for RWidgetHelper's RTextView (not served by the registry): a TextView whose
 * corner radius, background colour and border come from its layout attributes (RBackground).
 */
public class RTextView extends TextView {
    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RBackground.apply(this, attrs);
    }
}

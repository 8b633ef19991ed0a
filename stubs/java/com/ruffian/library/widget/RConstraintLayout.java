package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stands in for RWidgetHelper's RConstraintLayout (not served by the registry): a
 * ConstraintLayout whose corner radius, background colour and border come from its layout
 * attributes (RBackground).
 */
public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RBackground.apply(this, attrs);
    }
}

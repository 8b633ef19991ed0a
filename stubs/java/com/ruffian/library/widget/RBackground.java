package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Part of the RWidgetHelper stand-in (com.ruffian.library.widget, not served by the registry):
 * gives an R-view the background its layout attributes describe (corner_radius,
 * background_normal, border_width_normal, border_color_normal; declared in the app's
 * res/values/rwidget_attrs.xml). Without any of them the view keeps its own background.
 */
final class RBackground {
    private RBackground() {
    }

    private static final String[] NAMES =
            {"corner_radius", "background_normal", "border_width_normal", "border_color_normal"};

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context context = view.getContext();
        int[] ids = new int[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted); // obtainStyledAttributes wants them ascending
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        int radius = Arrays.binarySearch(sorted, ids[0]);
        int color = Arrays.binarySearch(sorted, ids[1]);
        int borderWidth = Arrays.binarySearch(sorted, ids[2]);
        int borderColor = Arrays.binarySearch(sorted, ids[3]);
        boolean given = a.hasValue(radius) || a.hasValue(color) || a.hasValue(borderWidth);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(a.getDimension(radius, 0f));
        drawable.setColor(a.getColor(color, Color.TRANSPARENT));
        drawable.setStroke(a.getDimensionPixelSize(borderWidth, 0), a.getColor(borderColor, Color.TRANSPARENT));
        a.recycle();
        if (given) view.setBackground(drawable);
    }
}

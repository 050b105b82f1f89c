// Stand-in for AutoUtils of the com.zhy:autolayout library, which no registry here serves.
// Only the member the app calls: autoSize(View) scales a view tree's px sizes (width, height,
// paddings, text size) from the design width the row layouts are drawn for to the screen width.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    /** Width in px of the design that the row layouts are drawn for. */
    public static final int DESIGN_WIDTH = 750;

    public static void autoSize(View view) {
        float scale = (float) view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0)
                lp.width = Math.round(lp.width * scale);
            if (lp.height > 0)
                lp.height = Math.round(lp.height * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView)
            ((TextView) view).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * scale);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                autoSize(group.getChildAt(i));
        }
    }
}

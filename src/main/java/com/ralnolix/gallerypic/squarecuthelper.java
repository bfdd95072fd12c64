/*
 * RelativeLayout that measures itself square: its constructors only pass through to the parent,
 * and onMeasure feeds the width spec in as the height spec.
 */
package com.ralnolix.gallerypic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class squarecuthelper extends RelativeLayout {
    public squarecuthelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public squarecuthelper(Context context) {
        super(context);
    }

    public squarecuthelper(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public squarecuthelper(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 300 px, the height spec is also exactly 300 px, which gives a 300
        // by 300 cell.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

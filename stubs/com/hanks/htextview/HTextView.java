/*
 * Stand-in for the HTextView animated-text library, which no registry serves: a TextView that
 * shows the text it is given, without the animation.
 */
package com.hanks.htextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {
    public HTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Shows the text at once; the library animates it in.
     */
    public void animateText(CharSequence text) {
        setText(text);
    }
}

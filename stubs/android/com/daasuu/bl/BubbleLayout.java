// Stand-in for the BubbleLayout view library (com.daasuu.bl), which no registry here serves: a plain
// FrameLayout, so layouts whose root is a BubbleLayout inflate. It draws no bubble.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

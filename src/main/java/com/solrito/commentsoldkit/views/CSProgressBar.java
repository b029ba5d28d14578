/*
 * Adds nothing to the platform ProgressBar; its only constructor takes layout attributes, which
 * XML inflation calls.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

public class CSProgressBar extends ProgressBar {

    public CSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to the AndroidX Toolbar; its only constructor takes layout attributes, for XML
 * inflation.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class CSToolbar extends Toolbar {

    public CSToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

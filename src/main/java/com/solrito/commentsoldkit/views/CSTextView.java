/*
 * Adds nothing to AppCompatTextView; its only constructor takes layout attributes, which XML
 * inflation calls.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CSTextView extends AppCompatTextView {

    public CSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

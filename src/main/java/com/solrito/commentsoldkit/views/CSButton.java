/*
 * Adds nothing to AppCompatButton; its only constructor takes layout attributes, which XML
 * inflation calls.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CSButton extends AppCompatButton {

    public CSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

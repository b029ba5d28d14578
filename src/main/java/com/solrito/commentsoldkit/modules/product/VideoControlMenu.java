/*
 * Each of the three press handlers forwards to the matching Listener method. With no listener set,
 * presses are dropped, and setListener replaces any earlier listener. Inflation and binding both
 * happen in the two-argument constructor, which the one-argument constructor also reaches.
 */
package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;

/** The video's control menu: it inflates its own layout and reports presses to its host's listener. */
public class VideoControlMenu extends FrameLayout {

    /**
     * Implemented by the host, with one method for each button of the menu.
     */
    public interface Listener {
        void onPlaybackPressed();

        void onMutePressed();

        void onFeaturedLivePlaybackPressed();
    }

    FloatingActionButton playbackButton;
    FloatingActionButton muteButton;
    RelativeLayout videoControlLayout;
    CSTextView tag;
    CSButton featuredLivePlaybackButton;

    private Listener listener;

    public VideoControlMenu(Context context) {
        // Code-created menus go through the two-argument constructor with null attributes, so they
        // inflate and bind too.
        this(context, null);
    }

    public VideoControlMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.video_control_menu, this);
        // Must follow inflate, since the binding looks up the children that inflate has just
        // added.
        new VideoControlMenu_ViewBinding(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void playbackPressed() {
        if (listener != null) listener.onPlaybackPressed();
    }

    void mutePressed() {
        if (listener != null) listener.onMutePressed();
    }

    void featuredLivePlaybackPressed() {
        if (listener != null) listener.onFeaturedLivePlaybackPressed();
    }
}

/*
 * Binds the video control menu, which is itself the view searched, to its child views. Three
 * buttons get debounced click handlers calling playbackPressed, mutePressed and
 * featuredLivePlaybackPressed, and a layout and a tag label are stored as plain fields. unbind
 * clears all five fields, detaches the three listeners through saved references, and throws if
 * called again.
 */
package com.solrito.commentsoldkit.modules.product;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoControlMenu_ViewBinding implements Unbinder {
  private VideoControlMenu target;

  private View playbackButtonView;
  private View muteButtonView;
  private View featuredLivePlaybackButtonView;

  public VideoControlMenu_ViewBinding(VideoControlMenu target) {
    // The menu view is its own search root, so its children must be inflated before this
    // constructor runs, or the required lookups throw.
    this(target, target);
  }

  public VideoControlMenu_ViewBinding(final VideoControlMenu target, View source) {
    this.target = target;

    View view;
    // Each button follows the same sequence: find it, cast it into the menu's field, keep the raw
    // view for unbind, and then attach a debouncing click handler.
    view = Utils.findRequiredView(source, R.id.playback_button, "field 'playbackButton' and method 'playbackPressed'");
    target.playbackButton = Utils.castView(view, R.id.playback_button, "field 'playbackButton'", FloatingActionButton.class);
    playbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playbackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_button, "field 'muteButton' and method 'mutePressed'");
    target.muteButton = Utils.castView(view, R.id.mute_button, "field 'muteButton'", FloatingActionButton.class);
    muteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mutePressed();
      }
    });
    target.videoControlLayout = Utils.findRequiredViewAsType(source, R.id.video_control_layout, "field 'videoControlLayout'", RelativeLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", CSTextView.class);
    // The id features_live_playback_button differs from the field name featuredLivePlaybackButton;
    // the layout must use the id exactly as written.
    view = Utils.findRequiredView(source, R.id.features_live_playback_button, "field 'featuredLivePlaybackButton' and method 'featuredLivePlaybackPressed'");
    target.featuredLivePlaybackButton = Utils.castView(view, R.id.features_live_playback_button, "field 'featuredLivePlaybackButton'", CSButton.class);
    featuredLivePlaybackButtonView = view;
    // As with the other buttons, taps that arrive before the listener re-enables itself are
    // dropped, so featuredLivePlaybackPressed is not called twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.featuredLivePlaybackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VideoControlMenu target = this.target;
    // The check guards against a double unbind, which would otherwise call setOnClickListener on
    // the already-nulled saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playbackButton = null;
    target.muteButton = null;
    target.videoControlLayout = null;
    target.tag = null;
    target.featuredLivePlaybackButton = null;

    // Listeners are removed after the fields are cleared, using the private references that unbind
    // still holds.
    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
    featuredLivePlaybackButtonView.setOnClickListener(null);
    featuredLivePlaybackButtonView = null;
  }
}

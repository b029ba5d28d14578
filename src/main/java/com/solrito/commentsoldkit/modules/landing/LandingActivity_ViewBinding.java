/*
 * Wires the landing activity's three buttons to loginPressed, signUpPressed and browsePressed. It
 * also fills the activity's version label, two image fields and progress bar from the window's
 * view tree. Each button view is kept in a private field so that unbind can remove its click
 * listener after clearing every field on the activity. Binding happens once, in the constructor.
 * unbind must be called at most once, since a second call throws.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  private View loginButtonView;
  private View signUpButtonView;
  private View browseButtonView;

  public LandingActivity_ViewBinding(LandingActivity target) {
    // The root is the decor view, so the content view must be set before this constructor runs,
    // and any missing id makes a required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    // One local view is reused for each button. It is found, cast into the activity's field,
    // remembered for unbind, and then given its click handler.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginPressed'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", CSButton.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'signUpPressed'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", CSButton.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signUpPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_button, "field 'browseButton' and method 'browsePressed'");
    target.browseButton = Utils.castView(view, R.id.browse_button, "field 'browseButton'", CSButton.class);
    browseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.browsePressed();
      }
    });
    // These are plain view fields with no click handlers, so they need no saved reference for
    // unbind.
    target.versionLabel = Utils.findRequiredViewAsType(source, R.id.version_label, "field 'versionLabel'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.welcome_background, "field 'backgroundImage'", ImageView.class);
    target.gradientBackground = Utils.findRequiredViewAsType(source, R.id.gradient_background, "field 'gradientBackground'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.signUpButton = null;
    target.browseButton = null;
    target.versionLabel = null;
    target.backgroundImage = null;
    target.gradientBackground = null;
    target.progressBar = null;

    // Listeners are removed through the saved views, not the activity fields, because those fields
    // were nulled just above.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    browseButtonView.setOnClickListener(null);
    browseButtonView = null;
  }
}

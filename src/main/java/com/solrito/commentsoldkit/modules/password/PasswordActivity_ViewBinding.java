/*
 * Connects the password-reset activity to its layout. A welcome text, four input fields, two
 * buttons and a progress bar are looked up and stored on the activity, and the buttons forward
 * clicks to sendResetCode and resetPassword. unbind clears every field, then detaches both
 * listeners through privately kept button references. The activity's content must be in place
 * before binding, and unbind works only once.
 */
package com.solrito.commentsoldkit.modules.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSTextView;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View sendResetCodeButtonView;
  private View resetPasswordButtonView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view is searched, so this constructor needs the activity's layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", CSTextView.class);
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", CSEditText.class);
    // Lookup and cast are split so that the raw view can be saved for removing the listener later.
    // A view with this id but of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.send_reset_code_button, "field 'sendResetCodeButton' and method 'sendResetCode'");
    target.sendResetCodeButton = Utils.castView(view, R.id.send_reset_code_button, "field 'sendResetCodeButton'", CSButton.class);
    sendResetCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendResetCode();
      }
    });
    target.resetCodeTextField = Utils.findRequiredViewAsType(source, R.id.reset_code_text_field, "field 'resetCodeTextField'", CSEditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", CSEditText.class);
    // The field name and the id differ here; the layout must contain confirm_password_text_field
    // as written.
    target.passwordConfirmTextField = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_field, "field 'passwordConfirmTextField'", CSEditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'resetPasswordButton' and method 'resetPassword'");
    target.resetPasswordButton = Utils.castView(view, R.id.reset_password_button, "field 'resetPasswordButton'", CSButton.class);
    resetPasswordButtonView = view;
    // Clicks go straight to resetPassword; this binding does no checks on the password fields
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CSProgressBar.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.emailTextField = null;
    target.sendResetCodeButton = null;
    target.resetCodeTextField = null;
    target.passwordTextField = null;
    target.passwordConfirmTextField = null;
    target.resetPasswordButton = null;
    target.progressBar = null;

    // Both listeners are detached through the saved views, since the activity's button fields are
    // already null at this point.
    sendResetCodeButtonView.setOnClickListener(null);
    sendResetCodeButtonView = null;
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}

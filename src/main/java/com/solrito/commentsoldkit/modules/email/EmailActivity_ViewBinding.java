/*
 * Binds the email activity's toolbar, title, email field and save button to its fields, and routes
 * save-button clicks to proceedPressed. unbind reverses both steps: it nulls the fields and
 * detaches the click listener.
 */
package com.solrito.commentsoldkit.modules.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  private View saveButtonView;

  public EmailActivity_ViewBinding(EmailActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'proceedPressed'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", CSButton.class);
    // Kept apart from target.saveButton so that unbind can still detach the listener after the
    // activity's fields are cleared.
    saveButtonView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a fast
    // double tap does not call proceedPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.proceedPressed();
      }
    });
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.email = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}

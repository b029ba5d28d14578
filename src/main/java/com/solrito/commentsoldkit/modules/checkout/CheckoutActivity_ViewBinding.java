/*
 * Looks up the checkout activity's toolbar in its view tree and stores it on the activity's
 * toolbar field. unbind clears that field again and can run only once.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSToolbar;

public final class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // This is an optional lookup. If the layout has no view with this id, toolbar is set to null
    // instead of throwing, so the activity must cope with a missing toolbar.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", CSToolbar.class);
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

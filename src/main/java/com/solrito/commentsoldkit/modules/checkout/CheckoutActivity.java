/*
 * Shows the checkout layout and, when the binding has set a toolbar, makes it the support action
 * bar. The binding made in onCreate is released in onDestroy before the superclass call.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSToolbar;

public class CheckoutActivity extends AppCompatActivity {

    CSToolbar toolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Comes after setContentView, because the binding looks its views up in the layout just
        // inflated.
        unbinder = new CheckoutActivity_ViewBinding(this);
        // toolbar stays null when the binding leaves it unset; then the default action bar is
        // kept.
        if (toolbar != null) setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}

/*
 * A screen with three press handlers: login opens EmailActivity, sign-up opens RegisterActivity,
 * and browse finishes this screen. onCreate binds the views after the layout is set and fills the
 * version label with the installed version name; onDestroy unbinds them before the superclass
 * call.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.views.CSButton;

public class LandingActivity extends AppCompatActivity {

    CSButton loginButton;
    CSButton signUpButton;
    CSButton browseButton;
    TextView versionLabel;
    ImageView backgroundImage;
    ImageView gradientBackground;
    ProgressBar progressBar;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        unbinder = new LandingActivity_ViewBinding(this);
        try {
            // Reads the versionName of this app's own package and passes it as the format argument
            // of the version string.
            versionLabel.setText(getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown wrapped in an unchecked
            // IllegalStateException, so a failed lookup ends onCreate with a crash rather than an
            // empty label.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    void loginPressed() {
        startActivity(new Intent(this, EmailActivity.class));
    }

    void signUpPressed() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /** Goes on without an account: the landing screen leaves. */
    void browsePressed() {
        finish();
    }
}

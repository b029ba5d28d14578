/*
 * First step of signing in, opened by LandingActivity's login button. proceedPressed rejects a
 * blank entry with a toast, otherwise stores the trimmed email in the preferences singleton under
 * email and opens PasswordActivity with the same text as its email extra. Views are bound in
 * onCreate and unbound in onDestroy.
 */
package com.solrito.commentsoldkit.modules.email;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.views.CSButton;

public class EmailActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView title;
    EditText email;
    CSButton saveButton;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        unbinder = new EmailActivity_ViewBinding(this);
        title.setText(R.string.email_title);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    void proceedPressed() {
        // Trimmed, so spaces around the entry are dropped: '  abc  ' becomes 'abc', and '   '
        // becomes empty and stops below.
        String typed = email.getText().toString().trim();
        if (typed.isEmpty()) {
            Toast.makeText(this, R.string.email_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before the next screen starts; the extra carries the same text so PasswordActivity
        // can prefill its email field.
        CSPreferencesSingleton.getInstance().putString("email", typed);
        startActivity(new Intent(this, PasswordActivity.class).putExtra("email", typed));
    }
}

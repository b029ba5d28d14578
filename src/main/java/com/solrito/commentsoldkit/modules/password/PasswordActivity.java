/*
 * Resets a password in two server calls. sendResetCode posts the email field to the reset-code
 * endpoint; resetPassword first checks that email, code and password are filled and that the
 * password matches its confirmation, then posts all three to the reset endpoint. Both calls go
 * through request, which shows the progress bar and later passes the server's message or the error
 * text to showAnswer on the UI thread.
 */
package com.solrito.commentsoldkit.modules.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSTextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PasswordActivity extends AppCompatActivity {

    CSTextView welcomeText;
    CSEditText emailTextField;
    CSButton sendResetCodeButton;
    CSEditText resetCodeTextField;
    CSEditText passwordTextField;
    CSEditText passwordConfirmTextField;
    CSButton resetPasswordButton;
    CSProgressBar progressBar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        unbinder = new PasswordActivity_ViewBinding(this);
        // Prefills the email EmailActivity sent; without that extra getStringExtra returns null
        // and the field stays empty.
        emailTextField.setText(getIntent().getStringExtra("email"));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    void sendResetCode() {
        Map<String, String> body = new HashMap<>();
        body.put("email", text(emailTextField));
        // No local check here: a blank email is sent as an empty string and the answer comes from
        // the server.
        request(CSApplication.getCSApplication().getService().postResetCode(body));
    }

    void resetPassword() {
        String email = text(emailTextField);
        String code = text(resetCodeTextField);
        String password = text(passwordTextField);
        // The values are trimmed, so a field holding only spaces counts as empty and shows the
        // required-fields toast.
        if (email.isEmpty() || code.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.reset_fields_required, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(text(passwordConfirmTextField))) {
            Toast.makeText(this, R.string.password_match_sign_up_fail, Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> body = new HashMap<>();
            body.put("email", email);
            body.put("code", code);
            body.put("password", password);
            request(CSApplication.getCSApplication().getService().postResetPassword(body));
        }
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /** Shows the progress bar while the call runs, then the server's answer or the error. */
    private void request(Call<CSStatus> call) {
        progressBar.setVisibility(View.VISIBLE);
        // false lets the call run while no jwt is stored; with true, makeRequest would fail at
        // once with Not signed in.
        CSApplication.getCSApplication().getServiceManager().makeRequest(false, call, new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus status) {
                // runOnUiThread keeps the progress bar and toast on the UI thread whatever thread
                // the callback arrives on.
                runOnUiThread(() -> showAnswer(status.getMessage()));
            }

            @Override
            public void onError(Throwable t) {
                runOnUiThread(() -> showAnswer(t.getMessage()));
            }
        });
    }

    private void showAnswer(String message) {
        // The answer can come after onDestroy has unbound the views; returning here keeps them
        // from being touched.
        if (isDestroyed()) return;
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

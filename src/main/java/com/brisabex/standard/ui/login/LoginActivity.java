/*
 * Collects a delegate's name and email, checks them along with a terms checkbox, and sends them to
 * the login endpoint. onCreate wires the sign-in button and turns the phrase "terms and
 * conditions" in the agreement text into a link that opens a web screen. A tap on sign-in runs
 * validateInputs first and calls submitLogin only when it returns true. A success reply records
 * the user type in SessionManager, saves the session and replaces this screen with MainActivity.
 */
package com.brisabex.standard.ui.login;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brisabex.standard.R;
import com.brisabex.standard.data.remote.RetrofitGenericResponse;
import com.brisabex.standard.data.remote.StandardRetrofitClient;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.ParentActivity;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.home.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends ParentActivity {
    private EditText nameInput;
    private EditText emailInput;
    private CheckBox termsCheckBox;
    private TextView termsText;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        nameInput = (EditText) findViewById(R.id.name_input);
        emailInput = (EditText) findViewById(R.id.email_input);
        termsCheckBox = (CheckBox) findViewById(R.id.check_box);
        termsText = (TextView) findViewById(R.id.terms_text);

        findViewById(R.id.signin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                if (validateInputs()) {
                    submitLogin();
                }
            }
        });

        String agreeTerms = getString(R.string.text_agree);
        SpannableString spannableString = new SpannableString(agreeTerms);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = ActivityOptions.makeCustomAnimation(LoginActivity.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                // The page address and the screen title travel as the "url" and "title" extras of
                // the intent.
                intent.putExtra("url", "https://www.conference-portal.example/MobileApp2018/TermsConditions");
                intent.putExtra("title", "Terms and Conditions");
                startActivity(intent, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color set by the superclass but drops the underline.
                ds.setUnderlineText(false);
            }
        };
        Pattern pattern = Pattern.compile("terms and conditions");
        Matcher matcher = pattern.matcher(agreeTerms);
        // If the phrase is not found, the text view keeps the text the layout gave it and no link
        // is installed.
        if (matcher.find()) {
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setText(spannableString);
            // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the
            // span would still render but would never receive clicks.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void submitLogin() {
        final String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("page", "DelegateLogin");
        parameters.put("lang", "en");
        parameters.put("name", name);
        parameters.put("email", email);
        // The call is asynchronous, and the callbacks below decide what the user sees once the
        // request ends.
        StandardRetrofitClient.getApiService().delegateLogin(parameters).enqueue(new Callback<RetrofitGenericResponse>() {
            @Override
            public void onResponse(Call<RetrofitGenericResponse> call, Response<RetrofitGenericResponse> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status is not enough: the body's message must equal
                    // "success" exactly, and any other message is reported as an unknown email.
                    if (response.body().getMessage().equals("success")) {
                        SessionManager.getInstance().setUserType("Delegate");
                        SessionManager.getInstance().saveSession(getApplicationContext());
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes the login screen, so going back from MainActivity does
                        // not return here.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this,
                                R.string.error_email_not_found,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This covers a non-2xx status. onFailure below covers requests that got no
                    // response, and both show the same generic error.
                    Toast.makeText(LoginActivity.this,
                            R.string.error_unknown,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RetrofitGenericResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this,
                        R.string.error_unknown,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks every field without stopping at the first failure, so all problems are flagged at
     * once, and returns true only when every check passes.
     */
    public boolean validateInputs() {
        // Errors from a previous attempt are cleared first; otherwise a corrected field would keep
        // showing its old error.
        nameInput.setError(null);
        emailInput.setError(null);
        termsText.setError(null);
        boolean valid = true;
        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError(getString(R.string.error_empty_name));
            valid = false;
        }
        if (TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.error_empty_email));
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(R.string.error_invalid_email));
            valid = false;
        }
        // An unchecked terms box is reported in a dialog rather than as a field error, and it also
        // makes the result false.
        if (!termsCheckBox.isChecked()) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.NetflixDialog)
                    .setTitle("Error")
                    .setMessage(R.string.error_terms_not_accept)
                    .setPositiveButton("OK", null)
                    .create();
            dialog.show();
            valid = false;
        }
        return valid;
    }
}

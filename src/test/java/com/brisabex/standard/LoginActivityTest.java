/*
 * Drives LoginActivity's sign-in form under Robolectric, checking each outcome in turn on a single
 * activity. The cases are empty fields, an email without a domain, an email not among the stored
 * delegates, and a stored delegate. Errors are read from the EditText error texts, from an
 * AlertDialog when the terms box is unchecked, and from a toast for the unknown email. A
 * successful sign-in starts MainActivity and leaves the user type persisted for SessionManager.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestSupport {
    /** Missing or invalid inputs are reported; an unknown delegate gets the error toast; a stored one signs in. */
    @Test
    public void checksInputsThenSignsInDelegate() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.name_input);
        EditText email = login.findViewById(R.id.email_input);
        // With nothing entered, a single tap raises both field errors and the terms dialog
        // together.
        signIn(login);
        assertEquals(login.getString(R.string.error_empty_name), name.getError().toString());
        assertEquals(login.getString(R.string.error_empty_email), email.getError().toString());
        assertEquals(login.getString(R.string.error_terms_not_accept),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        name.setText("Jane Doe");
        email.setText("jane.doe");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        // Clears the recorded dialog so the null check below proves this second tap showed none,
        // now that the box is ticked.
        ShadowAlertDialog.reset();
        signIn(login);
        assertNull(name.getError());
        // The name is now valid, so only the email keeps an error, and that error is now the
        // invalid-format message.
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        email.setText("nobody@example.com");
        signIn(login);
        // The email lookup completes later, so the test idles until the toast exists rather than
        // asserting straight away.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.error_email_not_found), ShadowToast.getTextOfLatestToast());
        // An email that is not found must not start any activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
        email.setText("jane.doe@example.com");
        signIn(login);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Blanking the in-memory type and calling init again reloads it from storage, proving
        // "Delegate" was persisted and not only held in memory.
        SessionManager.getInstance().setUserType("");
        SessionManager.getInstance().init(app);
        assertEquals("Delegate", SessionManager.getInstance().getUserType());
    }

    /** The terms link opens the terms page in WebActivity. */
    @Test
    public void termsLinkOpensWebActivity() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.terms_text);
        Spanned text = (Spanned) terms.getText();
        // Calling onClick on the first clickable span of the terms text stands in for a user
        // tapping the link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Terms and Conditions", web.getStringExtra("title"));
    }

    /**
     * The asserts that follow each call run without idling, so field errors and the dialog must be
     * set by the time performClick returns.
     */
    private static void signIn(LoginActivity login) {
        login.findViewById(R.id.signin_button).performClick();
    }
}

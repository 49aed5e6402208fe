/*
 * Robolectric tests for the login flow: the first-start agreement dialog, phone, email and account
 * logins against the test server, field validation and form switching, area-code picking, password
 * reset by verification code, skipping the screen when a login is stored, and the privacy and
 * agreement pages. The private helpers wrap the common steps. start marks the app as already
 * started, login fills the phone or email form and presses the button, and assertLandsInMain
 * checks the hand-off to MainActivity and the stored user. Started activities are read from the
 * shadow queue with next, which consumes one intent per call.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.login.AreaCodeSelectionActivity;
import com.obvotix.jiaxin.authorise.login.ForgotPasswordActivity;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.profile.PrivacyActivity;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class LoginTest extends AppTestBase {
    /**
     * Marks the app as already started before building the screen, so the first-start agreement
     * dialog does not open. Only firstStartShowsTheAgreementUntilAgreed builds the screen without
     * this step.
     */
    private static LoginActivity start() {
        SharedPreferencesUtils.setNoFirstStart();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        // The simulated clock moves on by a second before each click, so consecutive clicks never
        // happen at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest intent the activity has started, or null when none is left,
     * so each call consumes one launch.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first view of the given type, checking view itself
     * first, or null when the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void login(LoginActivity login, String account, String password) {
        // An "@" in the account selects the email form's fields; anything else goes to the
        // phone/account fields, so the matching form must already be showing.
        boolean email = account.contains("@");
        type(login, email ? R.id.et_email : R.id.et_account_login, account);
        type(login, email ? R.id.et_email_pwd : R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
    }

    private static void assertLandsInMain(LoginActivity login, String name) {
        // Login answers arrive asynchronously, so this waits until an activity has been started
        // before reading it. The login screen must then be finishing and the stored user must
        // carry the expected name.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(name, MikaAuthorization.getUserInfo(login).getName());
    }

    @Test
    public void firstStartShowsTheAgreementUntilAgreed() {
        // Built without start(), so this counts as a first start: the agreement dialog opens
        // during setup and the agree box is unchecked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());

        // Both links inside the dialog start their pages while the dialog stays open. The user
        // agreement goes to PrivacyActivity with type 0.
        dialog.findViewById(R.id.tv_user_agreement).performClick();
        Intent agreement = next(login);
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(0, agreement.getIntExtra("type", -1));
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(WebViewActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(dialog.isShowing());

        // Agreeing closes the dialog and ticks the box, and the choice persists. A second login
        // screen opens no new dialog, so the latest dialog is still this one, and its box is
        // already ticked.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(((CheckBox) again.findViewById(R.id.cbAgree)).isChecked());
    }

    @Test
    public void phoneLoginOpensMainOrSaysWhatIsWrong() {
        LoginActivity login = start();
        // Logging in before ticking the agreement is refused with a toast.
        login(login, "13800000001", "alice123");
        assertEquals(login.getString(R.string.login_agree_tips), latestToast());
        click(login, R.id.cbAgree);

        // Worked case: ten digits are rejected with the phone hint while the eleven-digit number
        // passes. An empty password then gets its own hint.
        login(login, "1380000000", "alice123");
        assertEquals(login.getString(R.string.phone_tips), latestToast());
        login(login, "13800000001", "");
        assertEquals(login.getString(R.string.account_login_input_pwd), latestToast());

        // A wrong password comes back as the server's message and leaves both fields filled and
        // the screen open.
        login(login, "13800000001", "wrong");
        waitFor(() -> "Wrong account or password".equals(latestToast()));
        assertEquals("13800000001", text(login, R.id.et_account_login));
        assertEquals("wrong", text(login, R.id.et_login_pwd));
        assertFalse(login.isFinishing());

        login(login, "13800000001", "alice123");
        assertLandsInMain(login, "alice");
        assertEquals("13800000001", MikaAuthorization.getUserInfo(login).getPhone());
    }

    @Test
    public void emailAndAccountLoginsOpenMain() {
        LoginActivity login = start();
        click(login, R.id.cbAgree);
        click(login, R.id.tv_change);
        login(login, "alice@example.com", "alice123");
        assertLandsInMain(login, "alice");

        // After logging out, the new login screen reopens on the email form used last. One more
        // switch returns to the phone/account form, which takes the account name without "@".
        MikaAuthorization.cleanAccount(login);
        login = start();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_email_container).getVisibility());
        click(login, R.id.tv_change);
        login(login, "bob", "bob12345");
        assertLandsInMain(login, "bob");
    }

    @Test
    public void formSwitchButtonStateClearIconsAndEyes() {
        LoginActivity login = start();
        // The button is enabled only when both the account field and the password field hold text.
        View button = login.findViewById(R.id.btn_login);
        EditText pwd = login.findViewById(R.id.et_login_pwd);
        assertFalse(button.isEnabled());
        type(login, R.id.et_account_login, "13800000001");
        assertFalse(button.isEnabled());
        type(login, R.id.et_login_pwd, "x");
        assertTrue(button.isEnabled());

        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye checkbox swaps the password mask for visible-password input, and a second click
        // restores the mask.
        click(login, R.id.cb_login_pwd);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(login, R.id.cb_login_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Clearing the account empties it, which disables the button again even though the
        // password is still filled.
        click(login, R.id.iv_clear);
        assertEquals("", text(login, R.id.et_account_login));
        assertFalse(button.isEnabled());

        // Switching shows the email form, hides the phone form and relabels the switch to offer
        // phone login. The email form has its own eye and clear controls that behave the same way.
        click(login, R.id.tv_change);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_email_container).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_phone_container).getVisibility());
        assertEquals(login.getString(R.string.login_phone), text(login, R.id.tv_change));
        type(login, R.id.et_email, "a@b.c");
        type(login, R.id.et_email_pwd, "y");
        assertTrue(button.isEnabled());
        EditText emailPwd = login.findViewById(R.id.et_email_pwd);
        click(login, R.id.cb_email_pwd);
        assertFalse(emailPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, emailPwd.getInputType());
        click(login, R.id.iv_email_clear);
        assertEquals("", text(login, R.id.et_email));
        assertFalse(button.isEnabled());

        click(login, R.id.tv_change);
        assertEquals(View.GONE, login.findViewById(R.id.ll_email_container).getVisibility());
        assertEquals(login.getString(R.string.login_email), text(login, R.id.tv_change));
    }

    @Test
    public void pickedAreaCodeShowsAndIsSentWithTheLogin() {
        LoginActivity login = start();
        click(login, R.id.cbAgree);
        click(login, R.id.tv_area_code);
        // The area-code picker is started for a result with request code 10001.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(10001, request.requestCode);
        assertEquals(AreaCodeSelectionActivity.class.getName(), next(login).getComponent().getClassName());

        // The picker is built from the same intent. Picking the row at position 4 finishes it with
        // RESULT_OK, and the result is handed back to the login screen by hand, which then shows
        // +1.
        Activity picker = Robolectric.buildActivity(AreaCodeSelectionActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        list.performItemClick(null, 4, 4);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+1", text(login, R.id.tv_area_code));

        // A seven-digit number logs in under +1, which shows the picked code travels with the
        // login.
        login(login, "5550001", "carol123");
        assertLandsInMain(login, "carol");
    }

    @Test
    public void forgotPasswordSetsANewOneWithASentCode() {
        LoginActivity login = start();
        click(login, R.id.tv_login_forget_pwd);
        Intent intent = next(login);
        // The reset screen is opened with the find-password title as an extra and is built from
        // that same intent.
        assertEquals(login.getString(R.string.find_password), intent.getStringExtra("title"));
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();

        type(forgot, R.id.et_account_login, "13800000001");
        // Requesting a code disables the send button. The code the server sent is then read back
        // from the test server.
        click(forgot, R.id.cdt_get_valiate_code);
        waitFor(() -> forgot.getString(R.string.login_code_sent).equals(latestToast()));
        assertFalse(forgot.findViewById(R.id.cdt_get_valiate_code).isEnabled());
        String code = server.lastCode("+86", "13800000001");

        // A code is chosen that cannot match: if the sent code is 000000 the test types 000001,
        // otherwise 000000, so the reset must fail and the screen must stay open.
        type(forgot, R.id.et_validate_code, code.equals("000000") ? "000001" : "000000");
        type(forgot, R.id.et_login_pwd, "newpass1");
        click(forgot, R.id.btn_save);
        waitFor(() -> "Wrong verification code".equals(latestToast()));
        assertFalse(forgot.isFinishing());

        // With the real code, the screen finishes and shows the success toast.
        type(forgot, R.id.et_validate_code, code);
        click(forgot, R.id.btn_save);
        waitFor(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.login_reset_pwd_success), latestToast());

        click(login, R.id.cbAgree);
        // The old password is now refused, and only the new one lands in MainActivity.
        login(login, "13800000001", "alice123");
        waitFor(() -> "Wrong account or password".equals(latestToast()));
        login(login, "13800000001", "newpass1");
        assertLandsInMain(login, "alice");
    }

    @Test
    public void storedLoginSkipsTheScreenAndALoginPrefillsTheForm() {
        // With a stored login, only create() runs; the screen finishes at once and forwards to
        // MainActivity.
        loginAs("u1");
        // a device skips onResume after finish() in onCreate; Robolectric's setup() would not
        LoginActivity skipped = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), next(skipped).getComponent().getClassName());

        // After a successful login and a logout, the next login screen is prefilled with the last
        // phone number, password and area code, so the button starts enabled.
        MikaAuthorization.cleanAccount(skipped);
        LoginActivity login = start();
        click(login, R.id.cbAgree);
        login(login, "13800000002", "bob12345");
        assertLandsInMain(login, "bob");
        MikaAuthorization.cleanAccount(login);
        LoginActivity again = start();
        assertEquals("13800000002", text(again, R.id.et_account_login));
        assertEquals("bob12345", text(again, R.id.et_login_pwd));
        assertEquals("+86", text(again, R.id.tv_area_code));
        assertTrue(again.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void privacyLinkFollowsTheLanguageAndAgreementOpensItsText() {
        LoginActivity login = start();
        // The privacy link's URL depends on the language set through LocalUtils, and the Chinese
        // and English settings give different pages.
        LocalUtils.setLanguage(login, "ZH");
        click(login, R.id.tv_privacy_policy);
        Intent web = next(login);
        assertEquals("http://admin.app.example:9000/policy/app-pri.html", web.getStringExtra("url"));
        LocalUtils.setLanguage(login, "EN");
        click(login, R.id.tv_privacy_policy);
        assertEquals("http://admin.app.example:9000/policy/app-pri-en.html", next(login).getStringExtra("url"));

        // The WebView inside WebViewActivity loads exactly the URL passed in the intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("url"), shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // The user agreement page shows its text in the first child of its ScrollView. The final
        // null check shows that no launch is left unread after each one was consumed by next.
        click(login, R.id.tv_user_agreement);
        Activity agreement = Robolectric.buildActivity(PrivacyActivity.class, next(login)).setup().get();
        TextView body = (TextView) find(agreement.getWindow().getDecorView(), ScrollView.class).getChildAt(0);
        assertEquals(agreement.getString(R.string.login_user_agreement_text), body.getText().toString());
        assertNull(next(login));
    }
}

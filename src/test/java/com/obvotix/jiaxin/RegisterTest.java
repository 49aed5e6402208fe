/*
 * Drives the registration screens in Robolectric against the test's server. A test builds
 * RegisterActivity and fills the phone or email form fragment held in fl_form. It then asks for a
 * verification code, reads that code back with server.lastCode and presses register. A sign-up
 * counts as working when SignUpSuccessActivity is started and a fresh LoginActivity then logs in
 * with the same credentials and reaches MainActivity. Refusals are checked by toast text and by an
 * account count that does not change. open() sets the activity field that form() and register()
 * read, so it must run first in any test that uses those helpers.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.authorise.login.AreaCodeSelectionActivity;
import com.obvotix.jiaxin.authorise.login.ForgotPasswordActivity;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.authorise.register.EmailRegisterFragment;
import com.obvotix.jiaxin.authorise.register.PhoneRegisterFragment;
import com.obvotix.jiaxin.authorise.register.RegisterActivity;
import com.obvotix.jiaxin.authorise.register.SignUpFormFragment;
import com.obvotix.jiaxin.authorise.register.SignUpSuccessActivity;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.profile.PrivacyActivity;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stub.server.Store;

public class RegisterTest extends AppTestBase {
    /**
     * Set only by open(). form() and register() dereference it, so calling them before open()
     * throws a NullPointerException.
     */
    private RegisterActivity activity;

    private RegisterActivity open() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        return activity;
    }

    /**
     * Looks up whichever fragment fl_form holds at call time. After tv_change swaps the form, this
     * must be called again, because a view taken earlier belongs to the fragment that was swapped
     * out.
     */
    private View form() {
        return activity.getFragmentManager().findFragmentById(R.id.fl_form).getView();
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * idle() runs work posted by the click before the caller asserts. Results that come back from
     * the server can still arrive later, so those are awaited with waitFor.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * A disabled send button is the only sign used that the request went out and the countdown
     * began. Only after that is the code read from the server, keyed by area and account. Email
     * sign-ups pass null as the area.
     */
    private String sendCode(View form, String phoneArea, String account) {
        click(form, R.id.cdt_get_valiate_code);
        waitFor(() -> !form.findViewById(R.id.cdt_get_valiate_code).isEnabled());
        return server.lastCode(phoneArea, account);
    }

    /**
     * Fills the four shared fields in one order: name, code, password and confirmation. Each one
     * overwrites whatever is there, so a later call can change a single field and leave the rest.
     */
    private void fill(View form, String name, String code, String pwd, String pwd2) {
        type(form, R.id.et_user_name, name);
        type(form, R.id.et_validate_code, code);
        type(form, R.id.et_login_pwd, pwd);
        type(form, R.id.et_login_pwd2, pwd2);
    }

    /**
     * Sets the agreement box, then steps the Robolectric clock one second before pressing.
     * Successive presses within one test therefore land at least a second apart.
     */
    private void register(boolean agree) {
        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(agree);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Searches from the decor view because btn_register belongs to the activity, not to the
        // form fragment.
        click(activity.getWindow().getDecorView(), R.id.btn_register);
    }

    /**
     * The start comes after the server replies, so this polls with peekNextStartedActivity, which
     * leaves the intent queued. Only then does it remove the intent with getNextStartedActivity.
     */
    private Intent successScreen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SignUpSuccessActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A null phoneArea means an email login: tv_change switches LoginActivity to its email fields.
     * Otherwise the area code text is set directly on tv_area_code and the phone fields are used.
     */
    private void assertLogsIn(String phoneArea, String account, String password) {
        SharedPreferencesUtils.setNoFirstStart();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        if (phoneArea == null) {
            click(root, R.id.tv_change);
        } else {
            ((TextView) login.findViewById(R.id.tv_area_code)).setText(phoneArea);
        }
        type(root, phoneArea == null ? R.id.et_email : R.id.et_account_login, account);
        type(root, phoneArea == null ? R.id.et_email_pwd : R.id.et_login_pwd, password);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(root, R.id.btn_login);
        // Login also waits on the server, so the MainActivity start is polled for, not expected
        // right after idle().
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensOnThePhoneFormAndSwitchesToEmailAndBack() {
        open();
        TextView change = activity.findViewById(R.id.tv_change);
        assertEquals(activity.getString(R.string.register_change_email), change.getText().toString());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fl_form) instanceof PhoneRegisterFragment);

        // View.findViewById matches the view itself, so passing change as the root clicks
        // tv_change.
        click(change, R.id.tv_change);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fl_form) instanceof EmailRegisterFragment);
        assertEquals(activity.getString(R.string.register_change_phone), change.getText().toString());

        click(change, R.id.tv_change);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fl_form) instanceof PhoneRegisterFragment);
        assertEquals(activity.getString(R.string.register_change_email), change.getText().toString());
    }

    @Test
    public void phoneRegistrationCreatesAnAccountThatLogsIn() {
        open();
        View form = form();
        type(form, R.id.et_user_name, "dave");
        // Typing a name is enough to show the clear icon.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_user_name_clear).getVisibility());
        click(form, R.id.rl_region_select);
        // The region row starts AreaCodeSelectionActivity. Feeding back RESULT_OK with "+1" under
        // area_code is what fills tv_region_code_value.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaCodeSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("area_code", "+1"));
        assertEquals("+1", ((TextView) form.findViewById(R.id.tv_region_code_value)).getText().toString());

        type(form, R.id.et_register_phone, "5550009");
        // The code is issued for "+1" and "5550009". Those are the same two keys that lastCode is
        // read with.
        String code = sendCode(form, "+1", "5550009");
        fill(form, "dave", code, "dave1234", "dave1234");
        assertTrue(activity.getRegisterBtn().isEnabled());
        // The toggle switches et_login_pwd to the visible-password variation. Masking with
        // TYPE_MASK_VARIATION drops the class bits before comparing.
        click(form, R.id.cb_pwd_visible);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) form.findViewById(R.id.et_login_pwd)).getInputType() & InputType.TYPE_MASK_VARIATION);

        register(true);
        Intent success = successScreen(activity);
        // RegisterActivity finishes itself once it has started the success screen.
        assertTrue(activity.isFinishing());
        SignUpSuccessActivity shown = Robolectric.buildActivity(SignUpSuccessActivity.class, success).setup().get();
        // Area and number are joined with one space, so "+1" and "5550009" become "+1 5550009" in
        // register_success_account.
        assertEquals(shown.getString(R.string.register_success_account, "+1 5550009"),
                ((TextView) shown.findViewById(R.id.tv_account_info)).getText().toString());
        assertLogsIn("+1", "5550009", "dave1234");
    }

    @Test
    public void emailRegistrationCreatesAnAccountThatLogsIn() {
        open();
        // Switch first, so form() below returns the email fragment's view.
        click(activity.getWindow().getDecorView(), R.id.tv_change);
        View form = form();
        type(form, R.id.et_register_email, "dave@example.com");
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_register_email_clear).getVisibility());
        String code = sendCode(form, null, "dave@example.com");
        fill(form, "dave", code, "dave1234", "dave1234");
        assertTrue(activity.getRegisterBtn().isEnabled());

        register(true);
        Intent success = successScreen(activity);
        // For email sign-ups the ACCOUNT extra carries the bare address.
        assertEquals("dave@example.com", success.getStringExtra(SignUpSuccessActivity.ACCOUNT));
        assertLogsIn(null, "dave@example.com", "dave1234");
    }

    @Test
    public void refusalsGiveAMessageAndCreateNoAccount() {
        // Taken before any attempt, so the final check proves that none of the five refusals added
        // an account.
        int accounts = server.store.accounts.size();
        open();
        View form = form();
        type(form, R.id.et_register_phone, "13900000009");
        String code = sendCode(form, "+86", "13900000009");
        fill(form, "dave", code, "dave1234", "dave1234");
        // The agreement refusal is decided before any request, so the toast is asserted at once
        // without waiting.
        register(false);
        assertEquals(activity.getString(R.string.login_agree_tips), latestToast());

        // A mismatched confirmation is also refused locally with register_pwd_not_same.
        type(form, R.id.et_login_pwd2, "other");
        register(true);
        assertEquals(activity.getString(R.string.register_pwd_not_same), latestToast());

        type(form, R.id.et_login_pwd2, "dave1234");
        // Picks a code that cannot match: "111111" if the issued code is "000000", otherwise
        // "000000".
        type(form, R.id.et_validate_code, code.equals("000000") ? "111111" : "000000");
        register(true);
        // The server decides this and the next two refusals, so each is awaited by its message
        // text.
        waitFor(() -> "Wrong verification code".equals(latestToast()));

        // 13800000001 already has an account in the store. server.sendCode issues a valid code for
        // it directly, without the button.
        type(form, R.id.et_register_phone, "13800000001");
        type(form, R.id.et_validate_code, server.sendCode("+86", "13800000001"));
        register(true);
        waitFor(() -> "The account already exists".equals(latestToast()));

        // The number is free again, but the name "bob" is already in use.
        type(form, R.id.et_register_phone, "13900000009");
        type(form, R.id.et_user_name, "bob");
        type(form, R.id.et_validate_code, server.sendCode("+86", "13900000009"));
        register(true);
        waitFor(() -> "The user name is already taken".equals(latestToast()));
        assertEquals(accounts, server.store.accounts.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void successScreenOpensLoginAndPasswordSetting() {
        Intent intent = new Intent().putExtra(SignUpSuccessActivity.ACCOUNT, "dave@example.com");
        SignUpSuccessActivity success = Robolectric.buildActivity(SignUpSuccessActivity.class, intent).setup().get();
        click(success.getWindow().getDecorView(), R.id.btn_setting_pwd);
        assertEquals(ForgotPasswordActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        click(success.getWindow().getDecorView(), R.id.tv_login_home_page);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortSignUpFormRegistersThePhoneAndItsClearIconsEmptyTheFields() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Fragment fragment = new SignUpFormFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View form = fragment.getView();
        // Register stays disabled while phone and code are empty.
        assertFalse(form.findViewById(R.id.btn_register).isEnabled());

        type(form, R.id.et_register_phone, "13900000009");
        click(form, R.id.iv_register_phone_clear);
        assertEquals("", ((EditText) form.findViewById(R.id.et_register_phone)).getText().toString());
        type(form, R.id.et_validate_code, "1");
        // iv_register_pwd_clear is the icon that empties et_validate_code.
        click(form, R.id.iv_register_pwd_clear);
        assertEquals("", ((EditText) form.findViewById(R.id.et_validate_code)).getText().toString());

        type(form, R.id.et_register_phone, "13900000009");
        // This short form needs only a phone number and a code; no name or password is filled.
        type(form, R.id.et_validate_code, sendCode(form, "+86", "13900000009"));
        click(form, R.id.btn_register);
        successScreen(host);
        // New accounts are appended, so the last entry is the one just created.
        Store.Account created = server.store.accounts.get(server.store.accounts.size() - 1);
        assertEquals("13900000009", created.phone);
    }

    @Test
    public void backClosesAndTheAgreementLinksOpenTheirPages() {
        open();
        View root = activity.getWindow().getDecorView();
        // The privacy link opens WebViewActivity titled with privacy_policy. The agreement link
        // opens PrivacyActivity with type 0.
        click(root, R.id.tv_privacy_policy);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_policy), page.getStringExtra("bar_title"));
        click(root, R.id.tv_user_agreement);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(0, page.getIntExtra("type", -1));
        click(root, R.id.rlBack);
        assertTrue(activity.isFinishing());
    }
}

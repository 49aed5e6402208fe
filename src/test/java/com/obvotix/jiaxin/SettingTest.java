/*
 * Drives the settings screen and the screens it opens, under simplified-Chinese resources. Each
 * test builds SettingActivity, clicks a row and checks which activity was started. It then often
 * builds that screen from the started intent and carries on there. The version check, device
 * transfer and account cancel go to the test's server. Their outcome is awaited through toasts,
 * dialogs or finishing, and their effect is checked in server.store. Every click goes through
 * click(), which idles and then steps the clock one second.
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
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.profile.CancelAccountActivity;
import com.obvotix.jiaxin.profile.DeviceTransActivity;
import com.obvotix.jiaxin.profile.PrivacyActivity;
import com.obvotix.jiaxin.profile.SettingActivity;
import com.obvotix.jiaxin.profile.SwitchLanguageActivity;
import com.obvotix.jiaxin.splash.data.JieTianAppVersionInfo;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sets the starting locale to Chinese, so expected labels are Chinese unless a test switches
 * language within the app.
 */
@Config(qualifiers = "zh-rCN")
public class SettingTest extends AppTestBase {
    private static SettingActivity setting() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Unlike RegisterTest, the one-second clock step comes after the click. So the next click in
     * the same test is already a second later.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** clicks the row and returns the screen it started */
    private static Intent open(Activity activity, int id, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls each see the
        // start made by their own click.
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A TextView cast also works for EditText fields, which extend TextView.
     */
    private static void fill(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    @Test
    public void settingsShowTitleBackLanguageAndVersion() {
        SettingActivity setting = setting();
        // The title is read as the third child of the navigation bar.
        assertEquals("设置", ((TextView) setting.getNavigationBar().getChildAt(2)).getText().toString());
        assertEquals("简体中文", text(setting, R.id.tv_lang));
        assertEquals("V1.0.0", text(setting, R.id.tv_version));
        setting.getNavigationBar().getLeftNaviButton().performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void choosingEnglishRestartsMainAndChangesTheLabels() {
        // SwitchLanguageActivity is built from the very intent the language row started.
        Activity language = Robolectric.buildActivity(SwitchLanguageActivity.class,
                open(setting(), R.id.ll_lang, SwitchLanguageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_lang_zh).getVisibility());
        assertEquals(View.INVISIBLE, language.findViewById(R.id.iv_lang_en).getVisibility());

        // Choosing English restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK, finishes the
        // language screen and stores "EN".
        Intent main = open(language, R.id.ll_lang_en, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
        assertEquals("EN", LocalUtils.getLanguage());

        // A SettingActivity built afterwards shows English, even though the test's configured
        // qualifier is zh-rCN.
        SettingActivity setting = setting();
        assertEquals("Settings", ((TextView) setting.getNavigationBar().getChildAt(2)).getText().toString());
        assertEquals("English", text(setting, R.id.tv_lang));
        assertEquals("Language", setting.getString(R.string.setting_language));
        Intent privacy = open(setting, R.id.tv_privacy_policy, WebViewActivity.class);
        assertEquals("Privacy policy", privacy.getStringExtra("bar_title"));
        // The English privacy page uses the -en file. Compare privacy.html in
        // agreementAndPrivacyOpenTheirPages.
        assertEquals("http://docs.example:9000/policy/privacy-en.html", privacy.getStringExtra("url"));
    }

    @Test
    public void versionCheckOffersANewerServerVersionElseSaysNewest() {
        List<Map<String, Object>> requests = new ArrayList<>();
        // Swaps in a handler that records each request's parameters. The finally block puts back
        // one that only returns store.version, so the swap cannot leak into later tests.
        server.add("app/version", false, call -> {
            requests.add(call.params);
            return server.store.version;
        });
        try {
            SettingActivity setting = setting();
            click(setting, R.id.ll_version_update);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            Map<String, Object> request = requests.get(0);
            // With installed version V1.0.0, the parameters are ver1 "1", ver2 "0" and ver3 "0",
            // along with app "0" and factId "1001".
            assertEquals(List.of("0", "1", "0", "0", "1001"), List.of(request.get("app"), request.get("ver1"),
                    request.get("ver2"), request.get("ver3"), request.get("factId")));
            // The reply is also saved in shared preferences under versionInfo, here with name
            // "1.1.0".
            assertEquals("1.1.0", SharedPreferencesUtils.getCommonObject("versionInfo", JieTianAppVersionInfo.class, null).getVersionName());
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals(setting.getString(R.string.update_new_version, "1.1.0"), text(offer, R.id.tv_dialog_description));
            offer.findViewById(R.id.tv_dialog_cancel).performClick();
            assertFalse(offer.isShowing());

            // A second check builds a new dialog instead of reshowing the one just dismissed.
            click(setting, R.id.ll_version_update);
            waitFor(() -> ShadowDialog.getLatestDialog() != offer);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // When the server's version equals the installed 1.0.0, the check gives the
            // update_newest toast and no dialog. That makes three requests, one per click.
            server.store.version.versionName = "1.0.0";
            click(setting, R.id.ll_version_update);
            waitFor(() -> setting.getString(R.string.update_newest).equals(latestToast()));
            assertEquals(3, requests.size());
        } finally {
            server.add("app/version", false, call -> server.store.version);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** asks for a code and waits until the countdown runs */
    private static void sendCode(Activity trans) {
        // Uses the transfer screen's own ids, ctv_get_verify_code, which differ from
        // RegisterTest's.
        click(trans, R.id.ctv_get_verify_code);
        waitFor(() -> !trans.findViewById(R.id.ctv_get_verify_code).isEnabled());
    }

    @Test
    public void transferMovesAllDevicesToTheReceiversPhone() {
        // The transfer checks below run as u1, who owns six devices in the store.
        loginAs("u1");
        Activity trans = Robolectric.buildActivity(DeviceTransActivity.class,
                open(setting(), R.id.ll_device_tran, DeviceTransActivity.class)).setup().get();
        // Without a deviceInfo extra, the device container is hidden and every device of the user
        // is transferred.
        assertEquals(View.GONE, trans.findViewById(R.id.ll_device_container).getVisibility());
        assertFalse(trans.findViewById(R.id.btn_add_finish).isEnabled());
        // A result under request code 10001 carrying area_code sets the area shown in
        // tv_area_code.
        shadowOf(trans).callOnActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("area_code", "+1"));
        assertEquals("+1", text(trans, R.id.tv_area_code));
        fill(trans, R.id.et_cur_pwd, "alice123");
        fill(trans, R.id.et_member_phone, "5550001");
        // Finish becomes enabled once a password and the receiver's phone are filled, before any
        // code is sent.
        assertTrue(trans.findViewById(R.id.btn_add_finish).isEnabled());
        sendCode(trans);
        fill(trans, R.id.et_member_verify_code, server.lastCode("+1", "5550001"));
        click(trans, R.id.btn_add_finish);
        waitFor(trans::isFinishing);
        // On success the screen finishes with result code 100.
        assertEquals(100, shadowOf(trans).getResultCode());
        assertTrue(server.store.devicesOf("u1").isEmpty());
        // All six of u1's devices now belong to u3, the account that the store maps to +1 5550001.
        assertEquals(6, server.store.devicesOf("u3").size());
    }

    @Test
    public void transferOfOneDeviceByEmail() {
        loginAs("u1");
        // The device is built from JSON with Gson, so only id, prdSn and prdName are set.
        RegionDeviceInfo gate = new Gson().fromJson("{\"id\":\"d4\",\"prdSn\":\"GC0001\",\"prdName\":\"Main gate\"}", RegionDeviceInfo.class);
        Activity trans = Robolectric.buildActivity(DeviceTransActivity.class,
                new Intent(context(), DeviceTransActivity.class).putExtra("deviceInfo", gate)).setup().get();
        assertEquals("Main gate", text(trans, R.id.tv_name_value));
        assertEquals("GC0001", text(trans, R.id.tv_sn_value));
        click(trans, R.id.tv_email_switch);
        assertEquals(View.GONE, trans.findViewById(R.id.ll_member_phone).getVisibility());
        fill(trans, R.id.et_cur_pwd, "alice123");
        fill(trans, R.id.et_member_email, "bob@example.com");
        sendCode(trans);
        // Email codes are looked up with an empty area string here, where RegisterTest passes
        // null.
        fill(trans, R.id.et_member_verify_code, server.lastCode("", "bob@example.com"));
        click(trans, R.id.btn_add_finish);
        waitFor(trans::isFinishing);
        assertEquals(100, shadowOf(trans).getResultCode());
        // Only d4 moves, to u2, so u1 drops from six devices to five.
        assertEquals("u2", server.store.device("d4").owner);
        assertEquals(5, server.store.devicesOf("u1").size());
    }

    @Test
    public void transferRefusesAWrongPasswordOrCode() {
        loginAs("u1");
        Activity trans = Robolectric.buildActivity(DeviceTransActivity.class).setup().get();
        fill(trans, R.id.et_member_phone, "13800000002");
        sendCode(trans);
        String code = server.lastCode("+86", "13800000002");
        fill(trans, R.id.et_cur_pwd, "wrong");
        fill(trans, R.id.et_member_verify_code, code);
        click(trans, R.id.btn_add_finish);
        waitFor(() -> "Wrong password".equals(latestToast()));
        fill(trans, R.id.et_cur_pwd, "alice123");
        // Picks "654321" if the issued code is "123456", otherwise "123456", so the code is always
        // wrong.
        fill(trans, R.id.et_member_verify_code, code.equals("123456") ? "654321" : "123456");
        click(trans, R.id.btn_add_finish);
        waitFor(() -> "Wrong verification code".equals(latestToast()));
        assertFalse(trans.isFinishing());
        // Neither refusal moved a device or closed the screen.
        assertEquals(6, server.store.devicesOf("u1").size());
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        SettingActivity setting = setting();
        assertEquals(0, open(setting, R.id.tv_user_agreement, PrivacyActivity.class).getIntExtra("type", -1));
        Intent privacy = open(setting, R.id.tv_privacy_policy, WebViewActivity.class);
        // Without a language switch, the title is Chinese and the URL is the plain privacy.html.
        assertEquals("隐私政策", privacy.getStringExtra("bar_title"));
        assertEquals("http://docs.example:9000/policy/privacy.html", privacy.getStringExtra("url"));
    }

    @Test
    public void cancellingTheAccountDeletesItAndOpensLogin() {
        loginAs("u1");
        Activity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                open(setting(), R.id.ll_zhuxiao_zhanghao, CancelAccountActivity.class)).setup().get();
        // Cancelling asks first through a ConfirmDialog. Only its confirm button sends the
        // request.
        click(cancel, R.id.btn_cancel_account);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(cancel::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // After cancelling, the saved token is the empty string and the account can no longer be
        // found by its email.
        assertEquals("", MikaAuthorization.getToken(cancel));
        assertNull(server.store.findAccount(null, "alice@example.com"));
    }
}

/*
 * Robolectric tests that drive the profile tab of MainActivity and the screens it opens, by
 * clicking views, reading their text and checking which activity each click starts. Screens are
 * not chained for the test: each step builds the next activity from the intent the previous one
 * recorded, and where a result is expected the test hands it back with receiveResult. The helpers
 * below carry the shared steps: profileTab reaches the logged-in mine tab, click clicks and then
 * idles, started takes the next launched intent and checks its target, and open sets up that
 * target. Tests change server.store to alter what the app loads next.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.login.AreaCodeSelectionActivity;
import com.obvotix.jiaxin.authorise.login.ForgotPasswordActivity;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.home.TimePickerActivity;
import com.obvotix.jiaxin.profile.AddMemberActivity;
import com.obvotix.jiaxin.profile.DeviceManagerActivity;
import com.obvotix.jiaxin.profile.JieTianAboutActivity;
import com.obvotix.jiaxin.profile.MemberManagerActivity;
import com.obvotix.jiaxin.profile.ModifyUserNameActivity;
import com.obvotix.jiaxin.profile.OperateMessageListActivity;
import com.obvotix.jiaxin.profile.SettingActivity;
import com.obvotix.jiaxin.profile.UserInfoActivity;
import com.obvotix.jiaxin.profile.data.MemberInfo;
import com.obvotix.jiaxin.profile.data.MessageInfo;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class MainTest extends AppTestBase {
    /** a logged-in alice on the profile tab, with her info loaded from the server */
    private static MainActivity profileTab() {
        loginAs("u1");
        // Without this call MainActivity shows the permission dialog on setup, as
        // permissionDialogShowsOnlyUntilAgreed checks, and that dialog would sit over the tab
        // being clicked.
        SharedPreferencesUtils.setNoFirstPermission();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        // The name is checked through waitFor rather than asserted at once, because the tab shows
        // it only after the account load completes.
        waitFor(() -> "alice".equals(text(main, R.id.tv_user_name)));
        return main;
    }

    /**
     * Runs idle after the click so that work the click posted has run before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text only and does no idle; callers type into fields and then press a button with
     * click.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so repeated calls check
     * launches in the order they happened; if nothing was started the intent is null and
     * getComponent throws.
     */
    private static Intent started(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup takes the activity through create, start and resume, so its views and listeners exist
     * before the test touches them.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The generic findViewById infers ListView from the return type, so a different view under
     * that id fails with a ClassCastException.
     */
    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void profileTabShowsTheAccountAndRefreshesItOnShow() {
        MainActivity main = profileTab();
        assertEquals("13800000001", text(main, R.id.tv_user_phone));

        // The name changes only on the server, so seeing it on the tab after switching away and
        // back shows that showing the tab reloads the account.
        server.store.account("u1").name = "alicia";
        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_tab_mine);
        waitFor(() -> "alicia".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void renamingInUserInfoShowsBackOnTheProfileTab() {
        MainActivity main = profileTab();
        click(main, R.id.ll_mine_user_info);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The user-info screen is started for a result, and the request is kept so that a result
        // can be delivered for it later.
        assertEquals(1003, request.requestCode);
        UserInfoActivity info = open(UserInfoActivity.class, request.intent);
        assertEquals("13800000001", text(info, R.id.tv_phone_number));

        click(info, R.id.ll_user_name);
        ModifyUserNameActivity modify = open(ModifyUserNameActivity.class, started(info, ModifyUserNameActivity.class));
        View save = modify.findViewById(R.id.btn_save);
        assertEquals("alice", text(modify, R.id.et_user_name));
        assertTrue(save.isEnabled());
        // Clearing empties the field and disables save; typing re-enables it, so save tracks
        // whether the name is non-empty.
        click(modify, R.id.iv_user_name_clear);
        assertEquals("", text(modify, R.id.et_user_name));
        assertFalse(save.isEnabled());
        type(modify, R.id.et_user_name, "Alicia");
        assertTrue(save.isEnabled());
        click(modify, R.id.btn_save);
        // Saving goes to the server first, so the test waits for the screen to finish before
        // reading the stored name.
        waitFor(modify::isFinishing);
        assertEquals("Alicia", server.store.account("u1").name);

        // The result is RESULT_CANCELED with no data, yet the new name shows at once, so the tab
        // refreshes on return from this request whatever the result says.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Alicia", text(main, R.id.tv_user_name));
    }

    @Test
    public void passwordRowOpensForgotPassword() {
        MainActivity main = profileTab();
        click(main, R.id.ll_mine_user_info);
        UserInfoActivity info = open(UserInfoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        click(info, R.id.ll_password);
        started(info, ForgotPasswordActivity.class);
    }

    /**
     * The request returned with the intent is dropped; tests that need to send a result back build
     * the screen themselves.
     */
    private static AddMemberActivity addMemberScreen(MemberManagerActivity members) {
        click(members, R.id.btn_add_member);
        return open(AddMemberActivity.class, shadowOf(members).getNextStartedActivityForResult().intent);
    }

    /**
     * The home row opens the member manager; the wait for one row is the member u1 already has on
     * the server.
     */
    private static MemberManagerActivity memberScreen(MainActivity main) {
        click(main, R.id.ll_home);
        MemberManagerActivity members = open(MemberManagerActivity.class, started(main, MemberManagerActivity.class));
        waitFor(() -> list(members, R.id.lv_member_list).getCount() == 1);
        return members;
    }

    @Test
    public void memberAddedByPhoneWithACodeShowsInTheList() {
        MemberManagerActivity members = memberScreen(profileTab());
        assertEquals("bob", ((MemberInfo) list(members, R.id.lv_member_list).getItemAtPosition(0)).getName());
        click(members, R.id.btn_add_member);
        ShadowActivity.IntentForResult add = shadowOf(members).getNextStartedActivityForResult();
        AddMemberActivity screen = open(AddMemberActivity.class, add.intent);

        click(screen, R.id.tv_area_code);
        ShadowActivity.IntentForResult area = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AreaCodeSelectionActivity.class.getName(), area.intent.getComponent().getClassName());
        // The area picker is started for a result with request code 10001, and its "area_code"
        // extra becomes the label shown next.
        assertEquals(10001, area.requestCode);
        shadowOf(screen).receiveResult(area.intent, Activity.RESULT_OK, new Intent().putExtra("area_code", "+1"));
        assertEquals("+1", text(screen, R.id.tv_area_code));

        type(screen, R.id.et_member_phone, "5550001");
        click(screen, R.id.ctv_get_verify_code);
        View countDown = screen.findViewById(R.id.ctv_get_verify_code);
        // A requested code disables the button, which then shows "60s", the start of its
        // countdown.
        waitFor(() -> !countDown.isEnabled());
        assertEquals("60s", text(screen, R.id.ctv_get_verify_code));
        // The server keeps the last code sent per area code and phone, so the test types the real
        // code it sent.
        type(screen, R.id.et_member_verify_code, server.lastCode("+1", "5550001"));
        type(screen, R.id.et_member_name, "Carol");
        click(screen, R.id.btn_add_finish);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The add screen's RESULT_OK reaches the member list only through this call, after which
        // the list reloads to two rows with Carol second.
        shadowOf(members).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> list(members, R.id.lv_member_list).getCount() == 2);
        MemberInfo carol = (MemberInfo) list(members, R.id.lv_member_list).getItemAtPosition(1);
        assertEquals("Carol", carol.getName());
        assertEquals("5550001", carol.getPhone());
    }

    @Test
    public void memberByEmailIsRefusedAWrongCodeThenAdded() {
        server.store.account("u3").phone = null;
        AddMemberActivity screen = addMemberScreen(memberScreen(profileTab()));
        click(screen, R.id.tv_email_switch);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_member_phone).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_member_email).getVisibility());
        type(screen, R.id.et_member_email, "carol@example.com");
        click(screen, R.id.ctv_get_verify_code);
        // Email codes are stored under an empty area code.
        waitFor(() -> server.lastCode("", "carol@example.com") != null);
        String code = server.lastCode("", "carol@example.com");
        // Picks a six-digit code that cannot match: "111111" if the server sent "000000",
        // otherwise "000000".
        type(screen, R.id.et_member_verify_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.et_member_name, "Carol");
        click(screen, R.id.btn_add_finish);
        waitFor(() -> "Wrong verification code".equals(latestToast()));
        assertFalse(screen.isFinishing());
        // The refused code adds nothing on the server: u1 still owns one member.
        assertEquals(1, server.store.members.stream().filter(m -> m.owner.equals("u1")).count());

        type(screen, R.id.et_member_verify_code, code);
        click(screen, R.id.btn_add_finish);
        waitFor(screen::isFinishing);
        // The new member comes after the existing one in the store.
        assertEquals("carol@example.com", server.store.members.get(1).email);
    }

    @Test
    public void rowsOpenDevicesMessagesAboutAndSettings() {
        MainActivity main = profileTab();
        // Each started call consumes one intent, so the clicks and checks must stay in this order.
        click(main, R.id.ll_device);
        started(main, DeviceManagerActivity.class);
        click(main, R.id.ll_about_us);
        started(main, JieTianAboutActivity.class);
        click(main, R.id.ll_settings);
        started(main, SettingActivity.class);
        click(main, R.id.ll_message);
        OperateMessageListActivity messages = open(OperateMessageListActivity.class, started(main, OperateMessageListActivity.class));
        ListView list = list(messages, R.id.lv_message_list);
        waitFor(() -> list.getCount() == 2);
        assertEquals("Main gate opened", ((MessageInfo) list.getItemAtPosition(0)).getContent());
        assertEquals("Gateway came online", ((MessageInfo) list.getItemAtPosition(1)).getContent());
    }

    private static ConfirmDialog logoutDialog(MainActivity main) {
        // The clock moves one second forward before each logout click, so two dialogs opened in
        // one test come from clicks a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(main, R.id.btn_login_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing ConfirmDialog before the test presses its buttons.
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        return (ConfirmDialog) dialog;
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndOpensLogin() {
        MainActivity main = profileTab();
        ConfirmDialog dialog = logoutDialog(main);
        // Cancel closes the dialog and leaves both the activity and the stored token as they were.
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNotEquals("", MikaAuthorization.getToken(main));

        // Confirm clears the token and user name, finishes the main screen and starts the login
        // screen.
        logoutDialog(main).findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(main::isFinishing);
        assertEquals("", MikaAuthorization.getToken(main));
        assertEquals("", MikaAuthorization.getUserInfo(main).getName());
        started(main, LoginActivity.class);
    }

    @Test
    public void logoutRefusedByTheServerKeepsTheSession() {
        MainActivity main = profileTab();
        // The server forgets u1's tokens, so the logout call is refused with "Please log in" and
        // the local token survives.
        server.dropTokens("u1");
        logoutDialog(main).findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> "Please log in".equals(latestToast()));
        assertFalse(main.isFinishing());
        assertNotEquals("", MikaAuthorization.getToken(main));
    }

    /**
     * The permission dialog is recognised by its tv_word view; it counts only while still showing,
     * since getShownDialogs also returns dialogs already dismissed.
     */
    private static boolean permissionDialogShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_word) != null);
    }

    @Test
    public void permissionDialogShowsOnlyUntilAgreed() {
        // setNoFirstPermission is not called here, so setting up MainActivity shows the dialog.
        loginAs("u1");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(permissionDialogShown());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_word) != null).findFirst().get();
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(permissionDialogShown());

        // A second MainActivity shows no dialog, so the agreement from tv_ok is remembered beyond
        // the first activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(permissionDialogShown());
    }

    /**
     * For a time dialog first and second are hour and minute, so (8, 5) shows "08:05"; for a date
     * dialog they are year and zero-based month with day 1, so (2026, 11) shows "2026-12".
     */
    private static void pick(Activity activity, int id, int first, int second) {
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof TimePickerDialog) {
            ((TimePickerDialog) dialog).updateTime(first, second);
        } else {
            ((DatePickerDialog) dialog).updateDate(first, second, 1);
        }
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void timePickerSwitchesPicksClearsAndReturnsThePick() {
        TimePickerActivity picker = Robolectric.buildActivity(TimePickerActivity.class).setup().get();
        pick(picker, R.id.et_start_time, 8, 5);
        assertEquals("08:05", text(picker, R.id.et_start_time));
        // The delete icon clears the start time, which is picked again below so the final result
        // carries a start time.
        click(picker, R.id.iv_time_picker_delete);
        assertEquals("", text(picker, R.id.et_start_time));

        pick(picker, R.id.et_start_time, 8, 5);
        pick(picker, R.id.et_end_time, 18, 30);
        assertEquals("18:30", text(picker, R.id.et_end_time));
        // The switch hides the day row and shows the month row; pressing it again brings the day
        // row back.
        click(picker, R.id.tv_time_picker_switch);
        assertEquals(View.GONE, picker.findViewById(R.id.rl_time_picker_day_container).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_time_picker_month_container).getVisibility());
        pick(picker, R.id.et_time_picker_month, 2026, 11);
        assertEquals("2026-12", text(picker, R.id.et_time_picker_month));
        click(picker, R.id.tv_time_picker_switch);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_time_picker_day_container).getVisibility());

        // The result is read after finish; startTime, endTime and month carry the three picks.
        picker.finish();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("08:05", result.getStringExtra("startTime"));
        assertEquals("18:30", result.getStringExtra("endTime"));
        assertEquals("2026-12", result.getStringExtra("month"));
    }
}

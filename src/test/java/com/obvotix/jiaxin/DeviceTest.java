/*
 * Runs the device screens end to end under Robolectric against the test server started by
 * AppTestBase. Each test logs in as the seeded account u1, opens the device list, taps a row to
 * start the detail screen, follows one detail action into a sub-screen and checks both the UI and
 * the server's stored device. detail() builds the list once and reuses it. open() turns a click
 * into a started activity, and waitFor() idles the main looper until an asynchronous answer shows.
 * Result codes are fed back by hand with receiveResult, because Robolectric does not deliver them
 * between separately built activities.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.obvotix.jiaxin.app.MikaApplication;
import com.obvotix.jiaxin.device.DeviceMessageListActivity;
import com.obvotix.jiaxin.device.DoorBindCameraList;
import com.obvotix.jiaxin.device.ModifyControlTypeActivity;
import com.obvotix.jiaxin.profile.DeviceManagerActivity;
import com.obvotix.jiaxin.profile.DeviceMemberListActivity;
import com.obvotix.jiaxin.profile.DeviceTransActivity;
import com.obvotix.jiaxin.region.ModifyDeviceNameActivity;
import com.obvotix.jiaxin.region.ModifyDeviceNumActivity;
import com.obvotix.jiaxin.region.ModifyDeviceParameterActivity;
import com.obvotix.jiaxin.region.ModifyDeviceRunTimectivity;
import com.obvotix.jiaxin.region.RegionDevicesDetailActivity;
import com.obvotix.jiaxin.region.VirtSubDeviceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import stub.server.Store;

public class DeviceTest extends AppTestBase {
    /**
     * Built by the first detail() call of a test and reused by later calls, so several detail
     * screens in one test come from the same list; it is null until then.
     */
    private DeviceManagerActivity list;

    /**
     * The intent that started the most recent detail screen; receiveResult on list needs it to
     * deliver that detail's result code.
     */
    private Intent detailIntent;

    /**
     * Reads every adapter item as a string; with no adapter yet it returns an empty list, so
     * waitFor can poll it before the server answers.
     */
    private static List<String> rows(Activity screen) {
        ListView listView = screen.findViewById(R.id.lv_device_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; listView.getAdapter() != null && i < listView.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(listView.getAdapter().getItem(i)));
        }
        return rows;
    }

    /**
     * Taps the first row whose text contains the fragment; orElseThrow fails the test when no row
     * matches. The view passed is null; only the position is used.
     */
    private static void tapRow(Activity screen, String text) {
        List<String> rows = rows(screen);
        int row = rows.indexOf(rows.stream().filter(each -> each.contains(text)).findFirst().orElseThrow());
        ((ListView) screen.findViewById(R.id.lv_device_list)).performItemClick(null, row, 0);
    }

    /**
     * The list loads asynchronously, so the first call waits for rows before tapping; the detail
     * is built from the intent the list recorded, carrying its extras.
     */
    private RegionDevicesDetailActivity detail(String prdSn) {
        if (list == null) {
            loginAs("u1");
            list = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
            waitFor(() -> !rows(list).isEmpty());
        }
        tapRow(list, prdSn);
        detailIntent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(RegionDevicesDetailActivity.class, detailIntent).setup().get();
    }

    /**
     * Waits until the click has recorded a started activity, checks it is the expected class, then
     * builds that class from the same intent so it sees the same extras.
     */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity screen, int viewId) {
        // Moving the clock a second forward before each tap keeps consecutive taps apart in time,
        // so timing-based click filtering does not treat them as repeats.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(viewId).performClick();
        idle();
    }

    /**
     * Joins the texts of several views with "|": fields holding 8 and 9 give "8|9".
     */
    private static String text(Activity screen, int... viewIds) {
        StringBuilder texts = new StringBuilder();
        for (int id : viewIds) {
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) screen.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private static void type(Activity screen, int viewId, String text) {
        ((TextView) screen.findViewById(viewId)).setText(text);
    }

    /**
     * MaterialSpinner's drop-down leaves out the selected entry, so items after it sit one row
     * higher: with index 0 selected, picking 5 clicks row 4, while picking an index at or before
     * the selection clicks it unchanged.
     */
    private static void pick(MaterialSpinner spinner, int index) {
        spinner.getListView().performItemClick(null, index > spinner.getSelectedIndex() ? index - 1 : index, 0);
    }

    /**
     * Returns the server's record by internal id, such as d4 for GC0001; null once it is removed.
     */
    private static Store.Device stored(String id) {
        return server.store.device(id);
    }

    @Test
    public void detailShowsTheDeviceAndTheSectionsOfItsType() {
        // Besides the shown fields, this checks that the copy action puts the serial on the
        // clipboard and toasts.
        RegionDevicesDetailActivity gate = detail("GC0001");
        assertEquals("GC0001|Main gate|GATE_CONTROLLER|Obvotix|G10|" + gate.getString(R.string.device_online), text(gate, R.id.tv_device_sn,
                R.id.tv_device_name, R.id.tv_device_type, R.id.tv_device_brand, R.id.tv_device_model, R.id.tv_device_state_online));
        gate.findViewById(R.id.tv_device_id_copy).performClick();
        assertEquals("GC0001", ((ClipboardManager) gate.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals(gate.getString(R.string.device_id_copy_toast), latestToast());
        assertEquals(gate.getString(R.string.device_offline), text(detail("CAM0003"), R.id.tv_device_state_online));

        // Order of the six action rows whose visibility is compared per device type.
        int[] rows = {R.id.rl_relate_camera, R.id.rl_modify_type, R.id.rlcommunication_parameter_setting,
                R.id.rl_run_time_setting, R.id.rl_type_quantity_setting, R.id.rl_sub_device_list};
        // Each string has one digit per row above, 1 for shown: GC0001 "011100" shows type change,
        // communication parameters and run time, and GV0001 "000100" shows run time only.
        String[][] shown = {{"GC0001", "011100"}, {"GW0001", "001011"}, {"GV0001", "000100"}};
        for (String[] expected : shown) {
            RegionDevicesDetailActivity screen = detail(expected[0]);
            String visible = "";
            for (int row : rows) {
                visible += screen.findViewById(row).isShown() ? 1 : 0;
            }
            // The serial is the assertion message, so a failure names the device whose rows
            // differ.
            assertEquals(expected[0], expected[1], visible);
        }
        // A camera's detail hides the whole edit_container section.
        assertFalse(detail("CAM0001").findViewById(R.id.edit_container).isShown());
    }

    @Test
    public void communicationParametersAreShownSentAndStored() {
        // GC0001 is stored as d4 and seeded with baud rate 9600.
        ModifyDeviceParameterActivity screen = open(detail("GC0001"), R.id.rlcommunication_parameter_setting, ModifyDeviceParameterActivity.class);
        MaterialSpinner baudRate = screen.findViewById(R.id.spinner_baud_rate);
        waitFor(() -> text(screen, R.id.spinner_baud_rate).equals("9600"));
        // Index 5 opens the custom rate field, and saving with that field empty is refused with a
        // hint toast.
        pick(baudRate, 5);
        assertTrue(screen.findViewById(R.id.et_baud_rate).isShown());
        click(screen, R.id.btn_add_region);
        assertEquals(screen.getString(R.string.update_device_baud_rate_hint), latestToast());
        // Index 4 is 19200 and hides the custom field again; parity index 2 is Odd, which the
        // stored JSON below confirms.
        pick(baudRate, 4);
        assertFalse(screen.findViewById(R.id.et_baud_rate).isShown());
        pick(screen.findViewById(R.id.spinner_parity), 2);
        click(screen, R.id.btn_add_region);
        waitFor(screen::isFinishing);
        assertEquals("{\"baudrate\":\"19200\",\"databits\":\"8\",\"stopbits\":\"1\",\"parity\":\"Odd\"}",
                stored("d4").attrs.get("uart_config"));

        // Reopening reads the stored configuration back into both spinners.
        ModifyDeviceParameterActivity again = open(detail("GC0001"), R.id.rlcommunication_parameter_setting, ModifyDeviceParameterActivity.class);
        waitFor(() -> text(again, R.id.spinner_baud_rate, R.id.spinner_parity).equals("19200|Odd"));

        ModifyDeviceParameterActivity custom = open(detail("GW0001"), R.id.rlcommunication_parameter_setting, ModifyDeviceParameterActivity.class);
        // GW0001 is seeded with 115200 and Even, which the screen shows with index 5 selected.
        waitFor(() -> text(custom, R.id.spinner_baud_rate, R.id.spinner_parity).equals("115200|Even"));
        assertEquals(5, ((MaterialSpinner) custom.findViewById(R.id.spinner_baud_rate)).getSelectedIndex());
    }

    @Test
    public void runTimeIsShownClearedCheckedAndStored() {
        // GV0001 is stored as d6 and seeded with up time 8 and down time 9.
        ModifyDeviceRunTimectivity screen = open(detail("GV0001"), R.id.rl_run_time_setting, ModifyDeviceRunTimectivity.class);
        waitFor(() -> text(screen, R.id.et_up_time, R.id.et_down_time).equals("8|9"));
        // The clear icon shows only while its field has text, so clearing it hides the icon.
        assertTrue(screen.findViewById(R.id.iv_up_clear).isShown());
        click(screen, R.id.iv_up_clear);
        assertEquals("", text(screen, R.id.et_up_time));
        assertFalse(screen.findViewById(R.id.iv_up_clear).isShown());
        // Up time is checked before down time: the first save is refused for up time, and only
        // after it is typed is down time refused.
        click(screen, R.id.btn_add_region);
        assertEquals(screen.getString(R.string.update_device_up_time_hint), latestToast());
        type(screen, R.id.et_up_time, "15");
        click(screen, R.id.iv_down_clear);
        click(screen, R.id.btn_add_region);
        assertEquals(screen.getString(R.string.update_device_down_time_hint), latestToast());
        type(screen, R.id.et_down_time, "20");
        click(screen, R.id.btn_add_region);
        waitFor(screen::isFinishing);
        // The record then holds exactly these two attributes, up time first.
        assertEquals("{uptime=15, downtime=20}", stored("d6").attrs.toString());
    }

    @Test
    public void gatewayTypeQuantityIsStoredAndItsSubDevicesListed() {
        // GW0001 is stored as d5 and seeded with type 1 and quantity 2, both of which the screen
        // loads before editing.
        RegionDevicesDetailActivity gateway = detail("GW0001");
        ModifyDeviceNumActivity screen = open(gateway, R.id.rl_type_quantity_setting, ModifyDeviceNumActivity.class);
        waitFor(() -> text(screen, R.id.et_device_type, R.id.et_device_quantity).equals("1|2"));
        type(screen, R.id.et_device_type, "3");
        type(screen, R.id.et_device_quantity, "4");
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        assertEquals("3 4", stored("d5").attrs.get("type") + " " + stored("d5").attrs.get("quantity"));

        VirtSubDeviceListActivity subDevices = open(gateway, R.id.rl_sub_device_list, VirtSubDeviceListActivity.class);
        waitFor(() -> !rows(subDevices).isEmpty());
        // The gateway lists one sub-device, GV0001, in the name, type and serial row format.
        assertEquals(List.of("Side gate\nGATE_CONTROLLER_VIRT  GV0001"), rows(subDevices));
    }

    @Test
    public void renameIsStoredShownAndReloadsTheList() {
        // CAM0001 is stored as d1.
        RegionDevicesDetailActivity detail = detail("CAM0001");
        ModifyDeviceNameActivity screen = open(detail, R.id.rl_modify_name, ModifyDeviceNameActivity.class);
        assertEquals("Front door camera", text(screen, R.id.et_device_name));
        // A single space counts as empty because the name is trimmed, so a hint toast appears and
        // nothing is sent.
        type(screen, R.id.et_device_name, " ");
        click(screen, R.id.btn_save);
        assertEquals(screen.getString(R.string.device_name_hint), latestToast());
        type(screen, R.id.et_device_name, "Porch camera");
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        assertEquals("Porch camera", stored("d1").prdName);
        assertEquals(100, shadowOf(screen).getResultCode());

        // The detail shows the returned name at once, without reloading.
        shadowOf(detail).receiveResult(screen.getIntent(), 100, shadowOf(screen).getResultIntent());
        assertEquals("Porch camera", text(detail, R.id.tv_device_name));
        DeviceMessageListActivity log = open(detail, R.id.rl_scan_log, DeviceMessageListActivity.class);
        // A canceled result from another screen afterwards does not clear the rename: leaving the
        // detail still reports 105, which makes the list reload and show the new name first.
        shadowOf(detail).receiveResult(log.getIntent(), Activity.RESULT_CANCELED, null);
        detail.getNavigationBar().getLeftNaviButton().performClick();
        assertEquals(105, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(detailIntent, 105, null);
        waitFor(() -> rows(list).get(0).startsWith("Porch camera"));
    }

    @Test
    public void unbindAsksFirstThenRemovesTheDevice() {
        // CAM0002 is stored as d2; the seeded account starts with six devices, so removing one
        // leaves five rows.
        RegionDevicesDetailActivity detail = detail("CAM0002");
        click(detail, R.id.rl_unbind);
        // Cancel closes the dialog and keeps both the device and the detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(stored("d2") != null && !ShadowDialog.getLatestDialog().isShowing() && !detail.isFinishing());

        click(detail, R.id.rl_unbind);
        // Confirm removes the device on the server and closes the detail with 100, which makes the
        // list reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(detail::isFinishing);
        assertEquals(100, shadowOf(detail).getResultCode());
        assertNull(stored("d2"));
        shadowOf(list).receiveResult(detailIntent, 100, null);
        waitFor(() -> rows(list).size() == 5);
        assertFalse(rows(list).toString().contains("CAM0002"));
    }

    @Test
    public void shareLoadsTheMembersAndShowsTheDeviceInTheMembersAccount() {
        RegionDevicesDetailActivity detail = detail("GC0001");
        DeviceMemberListActivity members = open(detail, R.id.rl_share, DeviceMemberListActivity.class);
        // The members are loaded into the application object before the member screen opens, and
        // the screen shows them as name and phone.
        assertEquals("bob", ((MikaApplication) detail.getApplication()).getMemberList().get(0).getName());
        assertEquals(List.of("bob  13800000002"), rows(members));
        // Saving before a member is picked only toasts.
        click(members, R.id.btn_save);
        assertEquals(members.getString(R.string.device_share_pick), latestToast());
        tapRow(members, "bob");
        click(members, R.id.btn_save);
        waitFor(members::isFinishing);
        // After sharing, d4 also appears among the second account's devices.
        assertTrue(server.store.devicesOf("u2").contains(stored("d4")));
    }

    @Test
    public void transferStartsWithTheDeviceAndItsSuccessClosesTheDetail() {
        RegionDevicesDetailActivity detail = detail("GC0001");
        DeviceTransActivity trans = open(detail, R.id.rl_transfer, DeviceTransActivity.class);
        // The transfer screen opens prefilled with the device's name and serial.
        assertEquals("Main gate|GC0001", text(trans, R.id.tv_name_value, R.id.tv_sn_value));
        type(trans, R.id.et_cur_pwd, "alice123");
        type(trans, R.id.et_member_phone, "13800000002");
        click(trans, R.id.ctv_get_verify_code);
        // The code button turns disabled once the code is sent; the test then reads that code from
        // the server.
        waitFor(() -> !trans.findViewById(R.id.ctv_get_verify_code).isEnabled());
        type(trans, R.id.et_member_verify_code, server.lastCode("+86", "13800000002"));
        click(trans, R.id.btn_add_finish);
        waitFor(trans::isFinishing);
        // The transfer's own result code is fed to the detail, which then finishes with 100; the
        // reloaded list has lost GC0001.
        shadowOf(detail).receiveResult(trans.getIntent(), shadowOf(trans).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertEquals(100, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(detailIntent, 100, null);
        waitFor(() -> rows(list).size() == 5);
        assertFalse(rows(list).toString().contains("GC0001"));
    }

    @Test
    public void logTypeChangeAndCameraBinding() {
        RegionDevicesDetailActivity detail = detail("GC0001");
        DeviceMessageListActivity log = open(detail, R.id.rl_scan_log, DeviceMessageListActivity.class);
        waitFor(() -> !rows(log).isEmpty());
        // The device's log shows two entries, each as time, a line break and the event.
        assertEquals(List.of("2026-12-01 09:00:00\nopened", "2026-12-01 09:01:00\nclosed"), rows(log));

        ModifyControlTypeActivity type = open(detail, R.id.rl_modify_type, ModifyControlTypeActivity.class);
        tapRow(type, "GATE_CONTROLLER_GW");
        waitFor(type::isFinishing);
        assertEquals(100, shadowOf(type).getResultCode());
        // The new control type is stored on d4 and the screen returns 100.
        assertEquals("GATE_CONTROLLER_GW", stored("d4").prdType);

        DoorBindCameraList cameras = open(detail, R.id.rl_relate_camera, DoorBindCameraList.class);
        // The binding list offers three cameras; tapping CAM0002 stores d2 as the gate's camera.
        waitFor(() -> rows(cameras).size() == 3);
        tapRow(cameras, "CAM0002");
        waitFor(cameras::isFinishing);
        assertEquals("d2", stored("d4").cameraId);
    }

    @Test
    public void detailWithoutADeviceToastsInsteadOfOpening() {
        loginAs("u1");
        // Built with no intent extras, so the detail has no device.
        RegionDevicesDetailActivity detail = Robolectric.buildActivity(RegionDevicesDetailActivity.class).setup().get();
        int[] actions = {R.id.rlcommunication_parameter_setting, R.id.rl_run_time_setting, R.id.rl_type_quantity_setting,
                R.id.rl_sub_device_list, R.id.rl_modify_name, R.id.rl_transfer, R.id.rl_scan_log, R.id.rl_modify_type, R.id.rl_unbind};
        for (int action : actions) {
            ShadowToast.reset();
            click(detail, action);
            // Each of these actions toasts the no-device text in some letter case; the check
            // ignores case.
            assertTrue(latestToast(), latestToast().equalsIgnoreCase("No device info"));
        }
        ShadowToast.reset();
        click(detail, R.id.rl_share);
        // Share answers later and with its own exact spelling, so it is awaited and compared
        // exactly.
        waitFor(() -> latestToast() != null);
        assertEquals("No Device Info", latestToast());
        click(detail, R.id.rl_relate_camera);
        // Relate camera starts no activity without a device.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void refusalsShowTheServersMessage() {
        RegionDevicesDetailActivity detail = detail("CAM0002");
        ModifyDeviceParameterActivity screen = open(detail("GC0001"), R.id.rlcommunication_parameter_setting, ModifyDeviceParameterActivity.class);
        waitFor(() -> text(screen, R.id.spinner_baud_rate).equals("9600"));
        // Deleting the records makes the server refuse later requests for these devices with an
        // unknown-device message.
        server.store.devices.remove(stored("d4"));
        server.store.devices.remove(stored("d2"));
        click(screen, R.id.btn_add_region);
        // The parameter screen prefixes the server's message with its failure text and stays open.
        waitFor(() -> (screen.getString(R.string.mine_modify_username_failed) + " Unknown device: GC0001").equals(latestToast()));
        assertFalse(screen.isFinishing());

        click(detail, R.id.rl_unbind);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // Unbind shows the server's message alone and keeps the detail open.
        waitFor(() -> latestToast().equals("Unknown device: d2"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void failedSendsSayThatTheyFailedAndARetrySendsTheRateTypedSince() {
        ModifyDeviceParameterActivity screen = open(detail("GC0001"), R.id.rlcommunication_parameter_setting, ModifyDeviceParameterActivity.class);
        waitFor(() -> text(screen, R.id.spinner_baud_rate).equals("9600"));
        pick(screen.findViewById(R.id.spinner_baud_rate), 5);
        type(screen, R.id.et_baud_rate, "57600");
        // A null attribute map makes the server answer with an HTTP error whose status text the
        // screen appends to its failure text.
        stored("d4").attrs = null;
        click(screen, R.id.btn_add_region);
        String failed = screen.getString(R.string.mine_modify_username_failed) + " Internal Server Error";
        waitFor(() -> failed.equals(latestToast()));
        stored("d4").attrs = new LinkedHashMap<>();
        // Restoring the map and typing a new rate shows that the retry reads the custom field
        // again: 38400 is stored, not 57600.
        type(screen, R.id.et_baud_rate, "38400");
        click(screen, R.id.btn_add_region);
        waitFor(screen::isFinishing);
        assertTrue(stored("d4").attrs.get("uart_config").startsWith("{\"baudrate\":\"38400\""));

        ModifyDeviceRunTimectivity runTime = open(detail("GV0001"), R.id.rl_run_time_setting, ModifyDeviceRunTimectivity.class);
        waitFor(() -> text(runTime, R.id.et_up_time, R.id.et_down_time).equals("8|9"));
        // The run time screen handles the same HTTP error the same way and stays open.
        stored("d6").attrs = null;
        ShadowToast.reset();
        click(runTime, R.id.btn_add_region);
        waitFor(() -> failed.equals(latestToast()));
        assertFalse(runTime.isFinishing());
    }
}

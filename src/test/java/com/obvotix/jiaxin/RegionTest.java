/*
 * Robolectric tests for the home screen's region list and the region monitor grid, with its
 * single-camera mode, option buttons, menu, password prompt and record playback screen. Every
 * activity created through start is kept in controllers so the @After step can destroy any still
 * alive, and openRegion destroys live monitors before opening another, so no two monitors drive
 * the same cameras at once. CameraDevice keeps per-serial fields such as playing, muted,
 * ptzDirection and records, which tests read to see what the screens asked of each camera; it is
 * reset before each test. Each play window shows its camera's state as text like "cam-sn-0001
 * CH0\nlive HD", which shown reads.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.manager.db.DevDataCenter;
import com.manager.device.media.CameraDevice;
import com.manager.device.media.CameraPlayer;
import com.obvotix.jiaxin.device.DevRecordMonitorActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.region.AddDeviceListActivity;
import com.obvotix.jiaxin.region.RegionMonitorActivity;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.xm.ui.widget.PtzView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RegionTest extends AppTestBase {
    /**
     * Every controller made by start, in creation order, including the main screen; closeScreens
     * walks this list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private MainActivity main;
    private ListView regions;

    @Before
    public void openHome() {
        // Camera state is reset and the stored password for cam-sn-0003 cleared, so the yard
        // camera opens with no password unless a test sets one on the device.
        CameraDevice.reset();
        DevDataCenter.getInstance().getDevInfo("cam-sn-0003").getSdbDevInfo().setPassword("");
        loginAs("u1");
        SharedPreferencesUtils.setNoFirstPermission();
        main = start(MainActivity.class, null).get();
        regions = main.findViewById(R.id.lv_region);
        // The region adapter is set once the regions have loaded; every test uses the list, so
        // setup waits for it.
        waitFor(() -> regions.getAdapter() != null);
    }

    @After
    public void closeScreens() {
        // Screens a test already destroyed are skipped so that none is destroyed twice.
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private <A extends Activity> ActivityController<A> start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller;
    }

    /**
     * Destroying any live monitor first releases its playback, since camera state is shared by
     * serial; the item click passes the row as both position and id, and the started intent
     * carries the region to the new monitor.
     */
    private ActivityController<RegionMonitorActivity> openRegion(int row) {
        for (ActivityController<?> open : controllers) {
            if (open.get() instanceof RegionMonitorActivity && !open.get().isDestroyed()) {
                open.pause().stop().destroy();
            }
        }
        regions.performItemClick(null, row, row);
        return start(RegionMonitorActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * A window's first child is the TextView holding its camera's state; a window with no child is
     * empty and reads as "".
     */
    private static String shown(RegionMonitorActivity monitor, int window) {
        ViewGroup view = (ViewGroup) monitor.playWndLayout.getChildAt(window);
        return view.getChildCount() == 0 ? "" : ((TextView) view.getChildAt(0)).getText().toString();
    }

    /**
     * Builds the text of a live HD window, e.g. live(1) gives "cam-sn-0001 CH0\nlive HD"; the
     * "000" prefix fits single-digit numbers only.
     */
    private static String live(int camera) {
        return "cam-sn-000" + camera + " CH0\nlive HD";
    }

    /**
     * One pointer at (5, 5) with equal down and event times, enough for a press or release on a
     * view.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /**
     * Action i % 2 alternates ACTION_DOWN (0) and ACTION_UP (1), giving down, up, down, up at t,
     * t+50, t+100 and t+150 ms: two taps close enough together to read as a double tap.
     */
    private static void doubleTap(RegionMonitorActivity monitor, int window) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            monitor.playWndLayout.getChildAt(window).dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, i % 2, 5, 5, 0));
        }
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The menu appears as a PopupWindow; the latest one is taken from the application shadow, must
     * be showing, and the item is clicked inside its content view.
     */
    private static void clickMenu(RegionMonitorActivity monitor, int item) {
        click(monitor, R.id.iv_btn_menu);
        PopupWindow popup = shadowOf(monitor.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        idle();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void homeListsRegionsThatOpenTheirCamerasInTheGrid() {
        assertEquals(3, regions.getAdapter().getCount());
        // Each row reads the region name, two spaces, then the camera-count string in parentheses.
        assertEquals("Home  (" + main.getString(R.string.region_camera_count, 2) + ")", regions.getAdapter().getItem(0));
        assertEquals("Empty room  (" + main.getString(R.string.region_camera_count, 0) + ")", regions.getAdapter().getItem(2));

        RegionMonitorActivity home = openRegion(0).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        // Home has two cameras yet gets four windows, the last two empty, while the yard's single
        // camera gets one window.
        assertEquals(4, home.playWndLayout.getChildCount());
        assertEquals(live(1), shown(home, 0));
        assertEquals(live(2), shown(home, 1));
        assertEquals("", shown(home, 2) + shown(home, 3));

        RegionMonitorActivity yard = openRegion(1).get();
        assertEquals(1, yard.playWndLayout.getChildCount());
        assertEquals(live(3), shown(yard, 0));

        RegionMonitorActivity empty = openRegion(2).get();
        // A region with no cameras toasts "No device!" and leaves its single window empty.
        assertEquals("No device!", latestToast());
        assertEquals("", shown(empty, 0));
    }

    @Test
    public void monitorKeepsTheChosenLanguageAfterTheTurnToLandscape() {
        LocalUtils.setLanguage(main, "ZH");
        // The back label is read in Chinese before the monitor opens, so it can be compared after
        // the landscape configuration change.
        String back = main.getString(R.string.back);
        ActivityController<RegionMonitorActivity> controller = openRegion(0);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The label is the second child of the back icon's parent.
        TextView label = (TextView) ((ViewGroup) controller.get().findViewById(R.id.iv_btn_back).getParent()).getChildAt(1);
        assertEquals(back, label.getText().toString());
    }

    @Test
    public void singleModeShowsThePtzPadForThatCameraAndBack() {
        RegionMonitorActivity monitor = openRegion(0).get();
        // Double-tapping the empty third window leaves the grid as it is, with the back row still
        // visible.
        doubleTap(monitor, 2);
        assertEquals(View.VISIBLE, visibility(monitor, R.id.rl_btn_back));
        doubleTap(monitor, 1);
        assertEquals(View.GONE, visibility(monitor, R.id.rl_btn_back));
        // VISIBLE is 0 and GONE is 8, so the sum equals VISIBLE only when both views are visible;
        // one hidden would give 8.
        assertEquals(View.VISIBLE, visibility(monitor, R.id.llYunCotrl) + visibility(monitor, R.id.rlOptsButton));
        assertEquals(View.GONE, monitor.playWndLayout.getChildAt(0).getVisibility());
        View left = ((ViewGroup) monitor.findViewById(R.id.ptzView)).getChildAt(PtzView.LEFT);
        touch(left, MotionEvent.ACTION_DOWN);
        // Pressing left on the pad steers only the single-mode camera, cam-sn-0002; the other
        // keeps -1, and release resets it to -1.
        assertEquals(PtzView.LEFT, CameraDevice.get("cam-sn-0002").ptzDirection);
        assertEquals(-1, CameraDevice.get("cam-sn-0001").ptzDirection);
        touch(left, MotionEvent.ACTION_UP);
        assertEquals(-1, CameraDevice.get("cam-sn-0002").ptzDirection);

        // A second double tap on the same window leaves single mode and restores the grid.
        doubleTap(monitor, 1);
        assertEquals(View.VISIBLE, visibility(monitor, R.id.rl_btn_back));
        assertEquals(View.GONE, visibility(monitor, R.id.llYunCotrl));
        assertEquals(View.VISIBLE, monitor.playWndLayout.getChildAt(0).getVisibility());
    }

    @Test
    public void optionButtonsActOnTheSingleModeCamera() {
        RegionMonitorActivity monitor = openRegion(0).get();
        doubleTap(monitor, 0);
        CameraDevice camera = CameraDevice.get("cam-sn-0001");
        // ivClose stops the camera, shown as "stopped", and a second press plays it again.
        click(monitor, R.id.ivClose);
        assertEquals("cam-sn-0001 CH0\nstopped", shown(monitor, 0));
        click(monitor, R.id.ivClose);
        assertTrue(camera.playing);
        click(monitor, R.id.ivShengYin);
        assertTrue(camera.muted);
        click(monitor, R.id.ivShengYin);
        assertFalse(camera.muted);
        View hdOrSd = monitor.findViewById(R.id.ivHdOrSd);
        // The HD/SD button's background is the English drawable; pressing it selects the button
        // and switches the stream to SD.
        assertEquals(R.drawable.selector_gaoqing_button_en, shadowOf(hdOrSd.getBackground()).getCreatedFromResId());
        click(monitor, R.id.ivHdOrSd);
        assertTrue(hdOrSd.isSelected());
        assertEquals("cam-sn-0001 CH0\nlive SD", shown(monitor, 0));
        click(monitor, R.id.ivCamera);
        assertEquals(monitor.getString(R.string.capture_s), latestToast());
        assertEquals(1, camera.pictures);
        click(monitor, R.id.ivRecord);
        assertEquals(monitor.getString(R.string.record_s), latestToast());
        assertTrue(camera.recording);
        click(monitor, R.id.ivRecord);
        assertFalse(camera.recording);
        assertEquals(1, camera.records.size());
        touch(monitor.findViewById(R.id.ivLongDuiJiang), MotionEvent.ACTION_DOWN);
        assertTrue(camera.talking);
        touch(monitor.findViewById(R.id.ivLongDuiJiang), MotionEvent.ACTION_UP);
        assertFalse(camera.talking);
        CameraDevice other = CameraDevice.get("cam-sn-0002");
        // Sound, stream and captures on the other camera are unchanged, so the buttons act on the
        // single-mode camera only.
        assertEquals(Arrays.asList(false, CameraDevice.STREAM_HD, 0), Arrays.asList(other.muted, other.stream, other.pictures));

        click(monitor, R.id.ivKaCunHuiKan);
        Intent next = shadowOf(monitor).getNextStartedActivity();
        assertEquals(DevRecordMonitorActivity.class.getName(), next.getComponent().getClassName());
        // The playback button passes the camera's serial and name to the record screen.
        assertEquals("cam-sn-0001", next.getStringExtra("devId"));
        assertEquals("Front door camera", next.getStringExtra("devName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void menuAddsAndDeletesTheRegionsCameras() {
        ActivityController<RegionMonitorActivity> controller = openRegion(0);
        RegionMonitorActivity monitor = controller.get();
        clickMenu(monitor, R.id.tv_add_device);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        // The monitor is paused and stopped as it would be when covered by the next screen.
        controller.pause().stop();
        AddDeviceListActivity add = start(AddDeviceListActivity.class, intent).get();
        ListView cameras = add.findViewById(R.id.lv_region_camera);
        waitFor(() -> cameras.getAdapter() != null);
        assertEquals(3, cameras.getAdapter().getCount());
        // Check marks mirror the region's current cameras: the first two are checked.
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(cameras.isItemChecked(0), cameras.isItemChecked(1), cameras.isItemChecked(2)));
        // Clicks toggle rows: the first is unchecked and the third checked, leaving d2 and d3
        // selected.
        cameras.performItemClick(null, 0, 0);
        cameras.performItemClick(null, 2, 2);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        // Saving updates the server first, then finishes with result code 100 and the selection in
        // "selectedCameraList".
        assertEquals(100, shadowOf(add).getResultCode());
        Intent data = shadowOf(add).getResultIntent();
        List<RegionDeviceInfo> selected = (List<RegionDeviceInfo>) data.getSerializableExtra("selectedCameraList");
        assertEquals("d3", selected.get(1).getId());
        assertEquals(Arrays.asList("d2", "d3"), server.store.regions.get(0).cameraIds);
        // The result goes back to the monitor before it restarts, after which the grid shows
        // cameras 2 and 3 in order.
        shadowOf(monitor).receiveResult(intent, 100, data);
        controller.restart().resume();
        assertEquals(live(2), shown(monitor, 0));
        assertEquals(live(3), shown(monitor, 1));

        // Touching the second window selects it, so the delete dialog names the yard camera.
        touch(monitor.playWndLayout.getChildAt(1), MotionEvent.ACTION_DOWN);
        touch(monitor.playWndLayout.getChildAt(1), MotionEvent.ACTION_UP);
        clickMenu(monitor, R.id.tv_delete_device);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(monitor.getString(R.string.delete_camera_tips, "Yard camera"),
                ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Deletion removes d3 on the server, shrinks the grid to one window and stops the deleted
        // camera's playback.
        waitFor(() -> "delete success!".equals(latestToast()));
        assertEquals(Arrays.asList("d2"), server.store.regions.get(0).cameraIds);
        assertEquals(1, monitor.playWndLayout.getChildCount());
        assertEquals(live(2), shown(monitor, 0));
        assertFalse(CameraDevice.get("cam-sn-0003").playing);
    }

    @Test
    public void refusedPasswordAsksForItAndOtherFailuresShowTheirCode() {
        CameraDevice.get("cam-sn-0003").password = "secret";
        RegionMonitorActivity yard = openRegion(1).get();
        // The device wants "secret" but the stored password is empty, so the window shows the
        // failure code and a password dialog opens.
        assertEquals("cam-sn-0003 CH0\nfailed -11301", shown(yard, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the password is entered, a double tap on the window shows the camera live.
        doubleTap(yard, 0);
        assertEquals(live(3), shown(yard, 0));

        CameraDevice.get("cam-sn-0001").online = false;
        RegionMonitorActivity home = openRegion(0).get();
        // The offline camera's failure is toasted with its error code while the second camera
        // still plays in its own window.
        assertEquals(home.getString(R.string.open_video_f) + CameraPlayer.ERROR_OFFLINE, latestToast());
        assertEquals(live(2), shown(home, 1));
    }

    @Test
    public void recordScreenPlaysTheChosenDaysRecordings() {
        ActivityController<RegionMonitorActivity> controller = openRegion(0);
        RegionMonitorActivity monitor = controller.get();
        doubleTap(monitor, 0);
        // Recording once leaves one recording, so the record screen lists one entry for today.
        click(monitor, R.id.ivRecord);
        click(monitor, R.id.ivRecord);
        click(monitor, R.id.ivKaCunHuiKan);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        controller.pause().stop();
        ActivityController<DevRecordMonitorActivity> recordsController = start(DevRecordMonitorActivity.class, intent);
        DevRecordMonitorActivity records = recordsController.get();
        // The navigation bar's third child shows the camera name passed in the intent.
        assertEquals("Front door camera", ((TextView) records.getNavigationBar().getChildAt(2)).getText().toString());
        ListView list = records.findViewById(R.id.lv_region_record);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ViewGroup window = records.findViewById(R.id.fl_region_record_window);
        assertTrue(((TextView) window.getChildAt(0)).getText().toString().startsWith("cam-sn-0001 CH0\nplayback "));

        click(records, R.id.tv_region_record_day);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Picking yesterday reloads the list; with no recordings it is empty and the empty label
        // shows.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_region_record_empty).getVisibility());

        // Bringing the monitor back and closing the record screen leaves the first camera playing
        // again.
        controller.restart().resume();
        recordsController.pause().stop().destroy();
        assertTrue(CameraDevice.get("cam-sn-0001").playing);
    }

    @Test
    public void backLeavesAndReleasesPlayback() {
        ActivityController<RegionMonitorActivity> controller = openRegion(0);
        RegionMonitorActivity monitor = controller.get();
        click(monitor, R.id.iv_btn_back);
        assertTrue(monitor.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(CameraDevice.get("cam-sn-0001").playing || CameraDevice.get("cam-sn-0002").playing);
        // Destroying the monitor stops every camera it played and unregisters it from the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(monitor));
    }

    @Test
    public void refusedRegionChangesLeaveTheGridAsItWas() {
        regions.performItemClick(null, 0, 0);
        Intent withoutRegion = shadowOf(main).getNextStartedActivity();
        // Without "regionInfo" the monitor has no region, so deleting toasts "No device!" the same
        // way as for the empty region.
        withoutRegion.removeExtra("regionInfo");
        clickMenu(start(RegionMonitorActivity.class, withoutRegion).get(), R.id.tv_delete_device);
        assertEquals("No device!", latestToast());

        RegionMonitorActivity empty = openRegion(2).get();
        clickMenu(empty, R.id.tv_delete_device);
        assertEquals("No device!", latestToast());

        ActivityController<RegionMonitorActivity> controller = openRegion(0);
        RegionMonitorActivity monitor = controller.get();
        clickMenu(monitor, R.id.tv_add_device);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        // The region is removed on the server after the add screen was started, so saving is
        // refused with "Unknown region" and the screen stays open.
        server.store.regions.remove(0);
        AddDeviceListActivity add = start(AddDeviceListActivity.class, intent).get();
        // The save button becomes enabled once the camera list has loaded.
        waitFor(() -> add.findViewById(R.id.btn_save).isEnabled());
        click(add, R.id.btn_save);
        waitFor(() -> "Unknown region".equals(latestToast()));
        assertFalse(add.isFinishing());

        clickMenu(monitor, R.id.tv_delete_device);
        // The latest toast already reads "Unknown region", so the test waits for a new toast
        // rather than for that text.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Unknown region", latestToast());
        // After the refused delete the grid still has four windows with camera 2 in the second.
        assertEquals(4, monitor.playWndLayout.getChildCount());
        assertEquals(live(2), shown(monitor, 1));
    }
}

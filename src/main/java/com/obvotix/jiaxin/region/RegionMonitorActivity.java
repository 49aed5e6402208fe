/*
 * Shows live video from up to four cameras of a region in a landscape, full-screen grid, and lets
 * the user enter one camera to control it. onCreate binds views, registers this activity on
 * EventBus and builds the add/delete popup. Each onResume resets the controls and rebuilds the
 * grid: four windows for more than one camera, one otherwise. It then posts a CameraShowEvent per
 * window, which onCameraShow turns into presenter initMonitor and startMonitor calls. Entering
 * single-window mode picks that window's camera and shows the PTZ and option buttons, whose clicks
 * reach the presenter through onClick. onStop stops monitoring, and onDestroy unregisters and
 * destroys the presenter's monitor.
 */
package com.obvotix.jiaxin.region;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.manager.db.DevDataCenter;
import com.manager.device.config.PwdErrorManager;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DevRecordMonitorActivity;
import com.obvotix.jiaxin.device.MyDeviceManager;
import com.obvotix.jiaxin.device.MyXMBaseActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.presenter.DevMonitorContract;
import com.obvotix.jiaxin.device.presenter.DevMonitorPresenter;
import com.obvotix.jiaxin.device.view.MyPlayerWinLayout;
import com.obvotix.jiaxin.event.CameraShowEvent;
import com.obvotix.jiaxin.event.DeviceUpdateEvent;
import com.obvotix.jiaxin.region.data.RegionInfo;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.utils.CommonUtils;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;
import com.mn.tiger.utility.DisplayUtils;
import com.mn.tiger.utility.ToastUtils;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.dialog.XMPromptDlg;
import com.xm.ui.media.MultiWinLayout;
import com.xm.ui.widget.PtzView;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class RegionMonitorActivity extends MyXMBaseActivity<DevMonitorPresenter> implements View.OnClickListener, DevMonitorContract.IDevMonitorView {
    /**
     * Package-visible so the binder can assign it; it is also the view the menu popup dims.
     */
    LinearLayout mMainLL;
    private EasyPopup mCirclePop;
    ImageView btnMenuIV;
    private TextView mAddDeviceTv;
    private TextView mDeleteDeviceTv;
    private TextView mScanPhotoTv;
    private TextView mScanVideoTv;

    RelativeLayout rl_btn_back;
    RelativeLayout rl_btn_menu;
    RelativeLayout rlOptsButton;

    /**
     * Grid of player windows. The groups returned by setViewCount are the containers handed to the
     * presenter for video.
     */
    public MyPlayerWinLayout playWndLayout;

    public RelativeLayout wndLayout;
    public RelativeLayout rlBtnContainer;


    private RegionInfo regionInfo;
    /**
     * Cameras in grid order: the camera at index i plays in playViews[i]. The add-device result
     * replaces this list and a successful delete shrinks it.
     */
    private List<RegionDeviceInfo> cameraList;

    ImageView ivClose;
    ImageView ivShengYin;
    ImageView ivHdOrSd;
    ImageView ivCamera;
    ImageView ivKaCunHuiKan;
    ImageView ivLongDuiJiang;

    ImageView ivRecord;

    RelativeLayout llYunCotrl;
    PtzView ptzView;

    private int playerMaxWidth;

    /**
     * Replaced on every initPlayWnd call, with length 4 or 1.
     */
    private ViewGroup[] playViews;
    /**
     * Always set to 0 before a single camera starts. It is also passed to the recording page.
     */
    private int chnId;
    /**
     * The camera of the window shown in single mode, or null in grid mode; the replay button does
     * nothing while this is null.
     */
    RegionDeviceInfo cameraDeviceInfo;
    private int playerMaxHeight;
    private int portraitWidth;
    private int portraitHeight;
    private int curSingleState = 0;
    private String curClickBtn = "遥控状态：无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_region_monitor);
        // Binding must precede initView, which uses bound views such as ivHdOrSd, mMainLL and
        // ptzView.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. It has to come before onResume, because the
        // CameraShowEvents posted there reach onCameraShow only while this activity is registered.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The English selector is used only when getLanguage returns exactly "EN"; every other
        // value gets the default selector.
        if (LocalUtils.getLanguage().equals("EN")) {
            ivHdOrSd.setBackgroundResource(R.drawable.selector_gaoqing_button_en);
        } else {
            ivHdOrSd.setBackgroundResource(R.drawable.selector_gaoqing_button);
        }
        // If the extra is absent, regionInfo stays null: the add-device entry does nothing and the
        // delete entry shows "No device!".
        // Without "cameraList", cameraList stays null and onResume shows "No device!".
        regionInfo = (RegionInfo) getIntent().getSerializableExtra("regionInfo");
        if (getIntent().hasExtra("cameraList")) {
            cameraList = (List<RegionDeviceInfo>) getIntent().getSerializableExtra("cameraList");
        }
        setStatusBarVisible(false);
        getNavigationBar().setVisibility(View.GONE);
        //设置点击添加设备
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.popup_control_region_menu)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f)
                .setWidth(DisplayUtils.dip2px(this, 160))
                .setDimColor(getResources().getColor(R.color.color_val_333333))
                .setDimView(mMainLL)
                .apply();
        mAddDeviceTv = mCirclePop.findViewById(R.id.tv_add_device);
        mDeleteDeviceTv = mCirclePop.findViewById(R.id.tv_delete_device);
        // Each entry closes the popup after running its action, even when that action returns
        // early for lack of data.
        mAddDeviceTv.setOnClickListener((view) -> {
            openAddCameraPage();
            mCirclePop.dismiss();
        });
        mDeleteDeviceTv.setOnClickListener((view) -> {
            openDeleteCameraPage();
            mCirclePop.dismiss();
        });
        // Every press and release of a direction is passed on to presenter.devicePTZControl
        // together with its begin flag.
        ptzView.setOnPtzViewListener(new PtzView.OnPtzViewListener() {
            @Override
            public void onPtzDirection(int direction, boolean begin) {
                presenter.devicePTZControl(direction, begin);
            }
        });
        // Installs the hold-to-talk listener, so that the first press already talks.
        onClick(ivLongDuiJiang);
    }

    /**
     * init player view
     */
    private void initPlayerView() {
        playerMaxWidth = DisplayUtils.getResolution(this)[0];
        playerMaxHeight = DisplayUtils.getResolution(this)[1];
        // Portrait fills the screen width at an 11:6 aspect, centered. For example, width 1080
        // gives a height of (int)(1080 * 6/11) = 589.
        if (CommonUtils.isScreenOrientationPortrait(this)) {
            playerMaxHeight = (int) (playerMaxWidth * (6.0f / 11.0f));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(playerMaxWidth, playerMaxHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            playWndLayout.setLayoutParams(params);
        } else {
            // Landscape subtracts 50 dp from the height and takes 6/11 of the rest as v. With a
            // resolution of {2340, 1080} and 150 px for 50 dp, the height is 930 and v is 507.27.
            // v is not above 2340, so playerMaxWidth becomes 507 and the params get width 930 and
            // height 507.
            playerMaxWidth = DisplayUtils.getResolution(this)[0];
            playerMaxHeight = DisplayUtils.getResolution(this)[1] - DisplayUtils.dip2px(this, 50);
            float v = playerMaxHeight * (6.0f / 11.0f);
            if (v > playerMaxWidth) {
                playerMaxHeight = (int) (playerMaxWidth / (6.0f / 11.0f));
            } else {
                playerMaxWidth = (int) v;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(playerMaxHeight, playerMaxWidth);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            playWndLayout.setLayoutParams(params);
        }
        wndLayout.invalidate();
    }


    private void openDeleteCameraPage() {
        // The selected window index also indexes cameraList, so the camera shown in that window is
        // the one offered for deletion. Window 3 with 2 cameras fails the size check and only
        // shows the toast.
        int selectedId = playWndLayout.getSelectedId();
        if (regionInfo != null && cameraList != null && cameraList.size() > selectedId) {
            RegionDeviceInfo deleteDev = cameraList.get(selectedId);
            ConfirmDialog dialog = new ConfirmDialog(RegionMonitorActivity.this);
            dialog.setDescription(getResources().getString(R.string.delete_camera_tips, deleteDev.getPrdName()));
            dialog.OnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    // The confirm dialog closes before the request starts; doDelete shows its own
                    // loading dialog.
                    dialog.dismiss();
                    doDelete(regionInfo.getId(), deleteDev);
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            ToastUtils.showToast(this, "No device!");
        }

    }

    /**
     * Sends a one-element list to deleteRegionDevices. On success it drops the camera locally and
     * reruns onResume to rebuild the grid. On error it shows the returned message, or "delete
     * failed!" when that message is empty.
     */
    private void doDelete(String areaId, RegionDeviceInfo delDev) {
        if (delDev == null) {
            return;
        }
        showLoadingDialog();
        List<RegionDeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.add(delDev);
        MyDeviceManager.deleteRegionDevices(this, areaId,
                deviceInfoList, new SimpleCallback<Result>(this) {
                    @Override
                    public void onRequestSuccess(Response<Result> response, Result result) {
                        RegionMonitorActivity.this.dismissLoadingDialog();
                        ToastUtils.showToast(RegionMonitorActivity.this, "delete success!");
                        if (cameraList != null && cameraList.contains(delDev)) {
                            // remove(Object) removes the first element equal to delDev, which was
                            // taken from this same list.
                            cameraList.remove(delDev);
                        }
                        initCamera(cameraList);
                        // Calling onResume directly repeats the full reset. The controls return to
                        // grid mode, the grid is rebuilt for the new size, and one CameraShowEvent
                        // is posted per remaining camera.
                        RegionMonitorActivity.this.onResume();
                    }

                    @Override
                    public void onRequestError(int errorCode, String error, Response<Result> response) {
                        super.onRequestError(errorCode, error, response);
                        RegionMonitorActivity.this.dismissLoadingDialog();
                        ToastUtils.showToast(RegionMonitorActivity.this,
                                TextUtils.isEmpty(error) ? "delete failed!" : error);
                    }
                });
    }

    private void openAddCameraPage() {
        if (regionInfo == null) {
            return;
        }
        // Passes the area id, an isMonitor flag and the current list. The answer comes back to
        // onActivityResult under request code 905.
        Intent intent = new Intent(this, AddDeviceListActivity.class);
        intent.putExtra("areaId", regionInfo.getId());
        intent.putExtra("isMonitor", true);
        // The cast holds because cameraList was read from a serializable extra or is still null.
        intent.putExtra("cameraList", (Serializable) cameraList);
        startActivityForResult(intent, 905);
    }

    private void initPlayWnd() {
        // More than one camera gives four windows, otherwise one. Three cameras leave the fourth
        // window empty; with five cameras the fifth is never posted, because onResume stops at
        // playViews.length.
        if (cameraList != null && cameraList.size() > 1) {
            playViews = playWndLayout.setViewCount(4);
        } else {
            playViews = playWndLayout.setViewCount(1);
        }
        playWndLayout.setOnMultiWndListener(new MultiWinLayout.OnMultiWndListener() {

            @Override
            public boolean isDisableToChangeWndSize(int i) {
                Log.e("RegionMonitor", "isDisableToChangeWndSize");
                // Reports true for every window without a camera. With 2 cameras, windows 0 and 1
                // return false and windows 2 and 3 return true.
                return cameraList == null || i >= cameraList.size();
            }

            @Override
            public boolean onTouchEvent(int i, MotionEvent motionEvent) {
                Log.e("RegionMonitor", "onTouchEvent");
                return false;
            }

            @Override
            public void onLongPress(View view, MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleWnd(int i, boolean isInSingle) {
                Log.e("RegionMonitor", "onSingleWnd " + i + " boolean  " + isInSingle);
                // Entering single mode hides back and menu, shows PTZ and options, and starts the
                // chosen camera. Leaving restores the grid controls and clears cameraDeviceInfo.
                if (isInSingle) {
                    rl_btn_back.setVisibility(View.GONE);
                    rl_btn_menu.setVisibility(View.GONE);
                    llYunCotrl.setVisibility(View.VISIBLE);
                    rlOptsButton.setVisibility(View.VISIBLE);
                    cameraDeviceInfo = cameraList.get(i);
                    setCameraDeviceInfo(i);
                } else {
                    rl_btn_back.setVisibility(View.VISIBLE);
                    rl_btn_menu.setVisibility(View.VISIBLE);
                    llYunCotrl.setVisibility(View.GONE);
                    rlOptsButton.setVisibility(View.GONE);
                    cameraDeviceInfo = null;
                }
                return true;
            }

            @Override
            public boolean onSelectedWnd(int i, boolean b) {
                Log.e("RegionMonitor", "onSelectedWnd " + i + "boolean " + b);
                return false;
            }

            @Override
            public boolean onSingleTapUp(int i, boolean b) {
                Log.e("RegionMonitor", "onSingleTapUp " + i);
                return false;
            }


            @Override
            public boolean onSingleTapConfirmed(int i, boolean b) {
                Log.e("RegionMonitor", "onSingleTapConfirmed " + i);
                return false;
            }


            @Override
            public boolean onDoubleTap(View view, MotionEvent motionEvent) {
                Log.e("RegionMonitor", "onDoubleTap ");
                return false;
            }


        });
    }

    /**
     * 拿到设备开始云台操作
     */

    private void setCameraDeviceInfo(int i) {
        // Starts monitoring the chosen camera on channel 0 in window i. Any exception, such as i
        // outside playViews, is printed and otherwise ignored.
        try {
            chnId = 0;
            presenter.setChannelId(chnId);
            presenter.initMonitor(playViews[i], cameraDeviceInfo.getCameraSn());
            presenter.startMonitor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the page resets to grid mode and starts all streams again; these
        // restarts pair with the stopMonitor in onStop.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rl_btn_back.setVisibility(View.VISIBLE);
        rl_btn_menu.setVisibility(View.VISIBLE);
        llYunCotrl.setVisibility(View.GONE);
        rlOptsButton.setVisibility(View.GONE);
        cameraDeviceInfo = null;
        // Must run before the loop below because it replaces playViews; initPlayerView then sizes
        // the grid.
        initPlayWnd();
        initPlayerView();
        if (cameraList == null || cameraList.size() == 0) {
            ToastUtils.showToast(this, "No device!");
        } else {
            for (int i = 0; i < cameraList.size(); i++) {
                // Cameras beyond the window count are skipped. For example, 6 cameras in 4 windows
                // post 4 events with indices 0 to 3.
                if (i >= playViews.length) {
                    break;
                }
                EventBus.getDefault().post(new CameraShowEvent(playViews[i], cameraList.get(i).getCameraSn(), i));
            }
        }
    }

    @Subscribe
    public void onCameraShow(CameraShowEvent event) {
        // Called for each posted event: the window and serial go to initMonitor, then startMonitor
        // runs. A 4-camera grid therefore makes four such pairs.
        ViewGroup view = event.getView();
        presenter.initMonitor(view, event.getCameraSn());
        presenter.startMonitor();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops monitoring whenever the page leaves the screen; onResume starts the streams again
        // on return.
        presenter.stopMonitor();
    }

    private void initCamera(List<RegionDeviceInfo> cameraList) {
        initPlayWnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no CameraShowEvent can reach onCameraShow once destroyMonitor
        // has run.
        EventBus.getDefault().unregister(this);
        presenter.destroyMonitor();
    }

    @Override
    public DevMonitorPresenter getPresenter() {
        // Returns a new presenter for this view on every call.
        return new DevMonitorPresenter(this);
    }

    @Override
    public void onPlayState(int state, int extra) {
        // Extra -11301 opens the password error dialog for the device whose id the presenter
        // reports, and its resend callback does nothing. Any other negative extra shows the
        // open_video_f text with the code appended, e.g. text followed by -5.
        if (extra == -11301) {
            XMPromptDlg.onShowPasswordErrorDialog(this, DevDataCenter.getInstance().getDevInfo(presenter.getDevId()).getSdbDevInfo(), 0, new PwdErrorManager.OnRepeatSendMsgListener() {
                @Override
                public void onSendMsg(int i) {

                }
            });
        } else if (extra < 0) {
            showToast(getString(R.string.open_video_f) + extra, 1);
        }
        // The state checks run independently of extra, so one call can show both an error toast
        // and a state toast.
        if (state == 18) {
            showToast(getString(R.string.record_s), 1);

        } else if (state == 19) {
            showToast(getString(R.string.capture_s), 1);
        }

    }


    @Override
    public void onClick(View v) {
        // The binder's debounced listeners and the direct call from initView both arrive here; the
        // view id selects the action.
        switch (v.getId()) {
            case R.id.iv_btn_back:
                onBackPressed();
                break;
            case R.id.iv_btn_menu:
                mCirclePop.showAsDropDown(btnMenuIV);
                break;
            case R.id.ivClose:
                // Selected means stopped: the first click stops monitoring and the next one
                // restarts it.
                if (!ivClose.isSelected()) {
                    ivClose.setSelected(true);
                    presenter.stopMonitor();
                } else {
                    ivClose.setSelected(false);
                    presenter.startMonitor();
                }
                break;
            case R.id.ivShengYin:
                // Selected means muted: the first click closes the voice and the next one reopens
                // it.
                if (!ivShengYin.isSelected()) {
                    ivShengYin.setSelected(true);
                    presenter.closeVoice();
                } else {
                    ivShengYin.setSelected(false);
                    presenter.openVoice();
                }
                break;
            case R.id.ivHdOrSd:
                // The selected flag only flips the button's look; changeStream is called on every
                // click.
                if (ivHdOrSd.isSelected()) {
                    ivHdOrSd.setSelected(false);
                } else {
                    ivHdOrSd.setSelected(true);
                }
                presenter.changeStream();
                break;
            case R.id.ivCamera:
                presenter.capture();
                break;
            case R.id.ivKaCunHuiKan:
                // Returns unless a single window is open, since only then is cameraDeviceInfo set.
                if (cameraDeviceInfo == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), DevRecordMonitorActivity.class);
                intent.putExtra("devId", cameraDeviceInfo.getCameraSn());
                intent.putExtra("chnId", chnId);
                intent.putExtra("devName", cameraDeviceInfo.getPrdName());
                startActivity(intent);
                break;
            case R.id.ivLongDuiJiang:
                // Press selects the button and starts talking; release or cancel deselects it and
                // stops. Because the listener returns true, it consumes every touch, so the view's
                // click listener no longer fires afterwards.
                ivLongDuiJiang.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ivLongDuiJiang.setSelected(true);
                                presenter.startIntercomAndTalk();
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                ivLongDuiJiang.setSelected(false);
                                presenter.stopTalkAndHear();
                                break;
                        }
                        return true;
                    }
                });
                break;
            case R.id.ivRecord:
                // Selected means recording: the first click starts recording and the next one
                // stops it.
                if (ivRecord.isSelected()) {
                    ivRecord.setSelected(false);
                    presenter.stopRecord();
                } else {
                    ivRecord.setSelected(true);
                    presenter.startRecord();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 100 and 105 are handled; any other result, including a cancel, changes
        // nothing.
        if (resultCode == 100 ||
                resultCode == 105) {
            switch (requestCode) {
                case 900:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        getNavigationBar().setMiddleText(name);
                    }
                    break;
                case 901:
                    // Posts a device update event carrying null and then closes this page.
                    EventBus.getDefault().post(new DeviceUpdateEvent(null));
                    finish();
                    break;
                case 902:
                case 903:
                case 904:
                    break;
                case 905:

                    // Replaces cameraList with the returned selection. The grid and streams are
                    // rebuilt by the onResume that follows the result.
                    if (data != null && data.hasExtra("selectedCameraList")) {
                        cameraList = (List<RegionDeviceInfo>) data.getSerializableExtra("selectedCameraList");
                        initCamera(cameraList);
                    }

                    break;
            }
        }
    }

    /**
     * true clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; false sets both. Here it is only
     * called with false, from initView.
     */
    private void setStatusBarVisible(boolean show) {
        if (show) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void openLog() {
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateFaceFrameView(FaceFeature[] rectFS, int width, int height) {

    }

}

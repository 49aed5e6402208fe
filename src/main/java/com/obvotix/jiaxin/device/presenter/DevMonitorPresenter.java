/*
 * Keeps one SDK player per camera id in a map and forwards their play states to the view.
 * initMonitor sets the current id and creates or re-windows that camera's player. Start, stop and
 * the media calls all look up the player for that current id. destroyMonitor releases every player
 * and empties the map, so initMonitor must run again before anything plays.
 */
package com.obvotix.jiaxin.device.presenter;

import android.view.ViewGroup;

import com.manager.device.media.CameraPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays cameras through the camera SDK, one player per camera. The camera last given to
 * initMonitor is the current one, which the other calls act on; destroyMonitor releases them all.
 */
public class DevMonitorPresenter implements CameraPlayer.OnPlayStateListener {
    private final DevMonitorContract.IDevMonitorView view;
    /**
     * Keyed by camera id, so showing a camera that is already known reuses its player instead of
     * opening a second one.
     */
    private final Map<String, CameraPlayer> players = new HashMap<>();
    private String devId;
    /**
     * Read only when a player is created; changing it later does not affect players that already
     * exist.
     */
    private int channelId;

    public DevMonitorPresenter(DevMonitorContract.IDevMonitorView view) {
        this.view = view;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getDevId() {
        return devId;
    }

    /** makes the camera current and shows it in the window */
    public void initMonitor(ViewGroup window, String devId) {
        // Set before the lookup, so every later call acts on this camera even when its player was
        // reused.
        this.devId = devId;
        // An existing player is only moved to the new window, and keeps its state.
        if (players.containsKey(devId)) {
            players.get(devId).setWindow(window);
        } else {
            players.put(devId, new CameraPlayer(window, devId, channelId, this));
        }
    }

    /**
     * Does nothing when no player exists for the current id, for example after destroyMonitor.
     */
    public void startMonitor() {
        if (players.containsKey(devId)) {
            players.get(devId).start();
        }
    }

    public void stopMonitor() {
        if (players.containsKey(devId)) {
            players.get(devId).stop();
        }
    }

    public void destroyMonitor() {
        for (CameraPlayer player : players.values()) {
            player.destroy();
        }
        // The current id is kept, but with the map empty, start and stop are no-ops until
        // initMonitor runs again.
        players.clear();
    }

    /**
     * This and the media calls below need a player for the current id: initMonitor must have run
     * since the last destroyMonitor.
     */
    public void openVoice() {
        players.get(devId).setMuted(false);
    }

    public void closeVoice() {
        players.get(devId).setMuted(true);
    }

    public void changeStream() {
        players.get(devId).changeStream();
    }

    public void capture() {
        players.get(devId).capture();
    }

    public void startRecord() {
        players.get(devId).startRecord();
    }

    public void stopRecord() {
        players.get(devId).stopRecord();
    }

    public void startIntercomAndTalk() {
        players.get(devId).startTalk();
    }

    public void stopTalkAndHear() {
        players.get(devId).stopTalk();
    }

    public void devicePTZControl(int direction, boolean begin) {
        players.get(devId).ptz(direction, begin);
    }

    /**
     * Every player reports here with the same arguments and no camera id, so the view cannot tell
     * which camera sent the state.
     */
    @Override
    public void onPlayState(int state, int extra) {
        view.onPlayState(state, extra);
    }
}

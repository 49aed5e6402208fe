package com.manager.device.media;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.manager.db.DevDataCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the camera SDK's player: plays a camera's live view or one of its recordings in a
 * window, which shows the camera, the channel and what plays. The camera refuses the app when the
 * password DevDataCenter holds for it is not its own. States go to the listener. Taking the window
 * off the screen stops the player.
 */
public class CameraPlayer {
    public static final int STATE_PLAYING = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_RECORD_STARTED = 18;
    public static final int STATE_CAPTURED = 19;
    public static final int ERROR_PASSWORD = -11301;
    public static final int ERROR_OFFLINE = -10005;

    public interface OnPlayStateListener {
        void onPlayState(int state, int extra);
    }

    private final CameraDevice camera;
    private final int channel;
    private final OnPlayStateListener listener;
    private final TextView screen;
    private CameraDevice.Record playback;
    private int error;
    private boolean moving;

    public CameraPlayer(ViewGroup window, String devId, int channel, OnPlayStateListener listener) {
        this.camera = CameraDevice.get(devId);
        this.channel = channel;
        this.listener = listener;
        screen = new TextView(window.getContext());
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (!moving) {
                    stop();
                }
            }
        });
        setWindow(window);
    }

    public void setWindow(ViewGroup window) {
        if (screen.getParent() != window) {
            moving = true;
            if (screen.getParent() != null) {
                ((ViewGroup) screen.getParent()).removeView(screen);
            }
            moving = false;
            window.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        show();
    }

    private boolean login() {
        String password = DevDataCenter.getInstance().getDevInfo(camera.devId).getSdbDevInfo().getPassword();
        error = !camera.online ? ERROR_OFFLINE : camera.password.equals(password) ? 0 : ERROR_PASSWORD;
        if (error != 0) {
            camera.playing = false;
            report(STATE_FAILED, error);
        }
        return error == 0;
    }

    /** plays the live view, or the recording when one is given */
    public void play(CameraDevice.Record record) {
        if (login()) {
            playback = record;
            camera.playing = true;
            camera.player = this;
            report(STATE_PLAYING, 0);
        }
    }

    public void start() {
        play(null);
    }

    /** the camera's recordings of the day, or none if it refuses the app */
    public List<CameraDevice.Record> searchRecords(Calendar day) {
        return login() ? camera.recordsOf(day) : new ArrayList<CameraDevice.Record>();
    }

    /** stops the camera if this player plays it; another player's play goes on */
    public void stop() {
        if (camera.playing && camera.player == this) {
            camera.endRecord();
            camera.talking = false;
            camera.ptzDirection = -1;
            camera.playing = false;
            report(STATE_STOPPED, 0);
        }
    }

    public void destroy() {
        stop();
        if (screen.getParent() != null) {
            ((ViewGroup) screen.getParent()).removeView(screen);
        }
    }

    public void setMuted(boolean muted) {
        camera.muted = muted;
        show();
    }

    public void changeStream() {
        camera.stream = camera.stream == CameraDevice.STREAM_HD ? CameraDevice.STREAM_SD : CameraDevice.STREAM_HD;
        show();
    }

    public void capture() {
        if (camera.playing) {
            camera.pictures++;
            report(STATE_CAPTURED, 0);
        }
    }

    public void startRecord() {
        if (camera.playing && !camera.recording) {
            camera.recording = true;
            camera.recordStart = new Date();
            report(STATE_RECORD_STARTED, 0);
        }
    }

    public void stopRecord() {
        camera.endRecord();
        show();
    }

    public void startTalk() {
        camera.talking = camera.playing;
        show();
    }

    public void stopTalk() {
        camera.talking = false;
        show();
    }

    /** starts (begin) or stops moving the camera in the direction */
    public void ptz(int direction, boolean begin) {
        camera.ptzDirection = begin && camera.playing ? direction : -1;
    }

    private void report(int state, int extra) {
        show();
        listener.onPlayState(state, extra);
    }

    private void show() {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String text = camera.devId + " CH" + channel + "\n";
        if (!camera.playing) {
            text += error != 0 ? "failed " + error : "stopped";
        } else {
            text += (playback != null ? "playback " + time.format(playback.start) + "-" + time.format(playback.end)
                    : camera.stream == CameraDevice.STREAM_HD ? "live HD" : "live SD")
                    + (camera.muted ? " muted" : "") + (camera.recording ? " REC" : "") + (camera.talking ? " talking" : "");
        }
        screen.setText(text);
    }
}

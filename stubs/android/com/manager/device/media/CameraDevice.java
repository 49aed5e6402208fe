package com.manager.device.media;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cameras that the camera SDK talks to: one per serial number, made on first use,
 * online with an empty password. Each keeps its state (playing, muted, recording, stream, talking,
 * PTZ move, pictures taken) and the recordings made on it.
 */
public class CameraDevice {
    public static final int STREAM_HD = 0;
    public static final int STREAM_SD = 1;

    private static final Map<String, CameraDevice> CAMERAS = new HashMap<>();

    /** a recording kept on the camera */
    public static class Record {
        public final Date start;
        public final Date end;

        Record(Date start, Date end) {
            this.start = start;
            this.end = end;
        }
    }

    public final String devId;
    /** the password the camera accepts */
    public String password = "";
    public boolean online = true;
    public boolean playing;
    public boolean muted;
    public boolean recording;
    public boolean talking;
    public int stream = STREAM_HD;
    /** the PTZ direction moving now, or -1 */
    public int ptzDirection = -1;
    public int pictures;
    public final List<Record> records = new ArrayList<>();
    Date recordStart;
    /** the player that plays the camera now */
    CameraPlayer player;

    private CameraDevice(String devId) {
        this.devId = devId;
    }

    public static synchronized CameraDevice get(String devId) {
        CameraDevice camera = CAMERAS.get(devId);
        if (camera == null) {
            camera = new CameraDevice(devId);
            CAMERAS.put(devId, camera);
        }
        return camera;
    }

    /** forgets every camera, as if all were new */
    public static synchronized void reset() {
        CAMERAS.clear();
    }

    void endRecord() {
        if (recording) {
            recording = false;
            records.add(new Record(recordStart, new Date()));
        }
    }

    /** the recordings that start on the day */
    List<Record> recordsOf(Calendar day) {
        List<Record> found = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        for (Record record : records) {
            start.setTime(record.start);
            if (start.get(Calendar.YEAR) == day.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                found.add(record);
            }
        }
        return found;
    }
}

package com.obvotix.jiaxin.device.presenter;

import android.view.ViewGroup;

import com.manager.device.media.CameraPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays cameras through the camera SDK, one player per camera. The camera last given to
 * initMonitor is the current one, which the other calls act on; destroyMonitor releases them all.
 */
public class DevMonitorPresenter implements CameraPlayer.OnPlayStateListener
{
    private final DevMonitorContract.IDevMonitorView view;
    private final Map<String, CameraPlayer> players = new LinkedHashMap<>();
    private String devId;
    private int channelId;

    public DevMonitorPresenter(DevMonitorContract.IDevMonitorView view)
    {
        this.view = view;
    }

    public void setChannelId(int channelId)
    {
        this.channelId = channelId;
    }

    public String getDevId()
    {
        return devId;
    }

    /**
     * Makes the camera current and shows it in the window.
     */
    public void initMonitor(ViewGroup window, String devId)
    {
        this.devId = devId;
        CameraPlayer player = players.get(devId);
        if (player == null)
        {
            players.put(devId, new CameraPlayer(window, devId, channelId, this));
        }
        else
        {
            player.setWindow(window);
        }
    }

    private CameraPlayer player()
    {
        return players.get(devId);
    }

    public void startMonitor()
    {
        if (player() != null)
        {
            player().start();
        }
    }

    public void stopMonitor()
    {
        if (player() != null)
        {
            player().stop();
        }
    }

    public void destroyMonitor()
    {
        for (CameraPlayer player : players.values())
        {
            player.destroy();
        }
        players.clear();
        devId = null;
    }

    public void openVoice()
    {
        if (player() != null)
        {
            player().setMuted(false);
        }
    }

    public void closeVoice()
    {
        if (player() != null)
        {
            player().setMuted(true);
        }
    }

    public void changeStream()
    {
        if (player() != null)
        {
            player().changeStream();
        }
    }

    public void capture()
    {
        if (player() != null)
        {
            player().capture();
        }
    }

    public void startRecord()
    {
        if (player() != null)
        {
            player().startRecord();
        }
    }

    public void stopRecord()
    {
        if (player() != null)
        {
            player().stopRecord();
        }
    }

    public void startIntercomAndTalk()
    {
        if (player() != null)
        {
            player().startTalk();
        }
    }

    public void stopTalkAndHear()
    {
        if (player() != null)
        {
            player().stopTalk();
        }
    }

    public void devicePTZControl(int direction, boolean begin)
    {
        if (player() != null)
        {
            player().ptz(direction, begin);
        }
    }

    @Override
    public void onPlayState(int state, int extra)
    {
        view.onPlayState(state, extra);
    }
}

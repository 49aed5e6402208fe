/*
 * Starts the process-wide state: a static handle to itself, TGApplicationProxy, the language and
 * Fresco's image pipeline.
 */
package com.obvotix.jiaxin.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.mn.tiger.app.TGApplicationProxy;
import com.obvotix.jiaxin.profile.data.MemberInfo;
import com.obvotix.jiaxin.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class MikaApplication extends Application {
    /**
     * Assigned in onCreate; getContext returns null before that.
     */
    private static MikaApplication context;

    /**
     * Set when the user put off an offered update; the next explicit check clears it.
     */
    private boolean updateLater;

    /**
     * The members handed from the device detail to the device's member list.
     */
    private List<MemberInfo> memberList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TGApplicationProxy.init(this);
        LocalUtils.applyLanguage(this);
        // Fresco gets a pipeline config that uses buffer memory chunks; the null and false are the
        // other arguments of Fresco.initialize.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
    }

    public static Context getContext() {
        return context;
    }

    public boolean isUpdateLater() {
        return updateLater;
    }

    public void setUpdateLater(boolean updateLater) {
        this.updateLater = updateLater;
    }

    public List<MemberInfo> getMemberList() {
        // Returns the live list itself, so changes made by one screen are seen by the next.
        return memberList;
    }

    public void setMemberList(List<MemberInfo> memberList) {
        // Replaces the reference; whoever passed the list keeps sharing it.
        this.memberList = memberList;
    }
}

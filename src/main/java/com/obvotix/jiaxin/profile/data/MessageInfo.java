package com.obvotix.jiaxin.profile.data;

/**
 * A message to the account about its devices.
 */
public class MessageInfo {
    private String title;

    private String content;

    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}

package com.obvotix.jiaxin.authorise;

/**
 * The logged-in account as the server describes it.
 */
public class UserInfo {
    private String name = "";

    private String phone = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }
}

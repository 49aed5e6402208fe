package com.obvotix.jiaxin.profile.data;

import java.io.Serializable;

/**
 * A member of the account: someone its devices can be shared with.
 */
public class MemberInfo implements Serializable {
    private String id;

    private String name;

    private String phone;

    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}

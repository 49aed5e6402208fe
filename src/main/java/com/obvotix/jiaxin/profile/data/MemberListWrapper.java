package com.obvotix.jiaxin.profile.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the account's members.
 */
public class MemberListWrapper {
    private List<MemberInfo> list = new ArrayList<>();

    public List<MemberInfo> getList() {
        return list;
    }
}

package com.obvotix.jiaxin.utils;

/**
 * Checks a phone number for its area: "86" takes 11 digits starting with 1, other areas 5 to 15 digits.
 */
public class LoginPhoneCheck {
    public static boolean checkPhone(String areaCode, String phone) {
        if (phone == null) {
            return false;
        }
        if ("86".equals(areaCode)) {
            return phone.matches("1[0-9]{10}");
        }
        return phone.matches("[0-9]{5,15}");
    }
}

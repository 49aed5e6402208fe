package com.obvotix.jiaxin.utils;

/** skeleton: issue "The start and the login screen" writes it */
public class LoginPhoneCheck
{
    public static boolean checkPhone(String areaCode, String phone)
    {
        return true;
    }
}

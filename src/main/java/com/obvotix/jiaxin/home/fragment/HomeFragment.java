package com.obvotix.jiaxin.home.fragment;

/** skeleton: issue "Regions and the camera monitor" writes it (the region list) */
public class HomeFragment extends MainBaseFragment
{
}

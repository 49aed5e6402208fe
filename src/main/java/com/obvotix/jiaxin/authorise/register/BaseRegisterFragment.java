package com.obvotix.jiaxin.authorise.register;

import android.app.Fragment;

/** skeleton: issue "Registration" writes it */
public abstract class BaseRegisterFragment extends Fragment
{
    abstract void register();
}

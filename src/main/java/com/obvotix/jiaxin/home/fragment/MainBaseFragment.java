/*
 * Base class for the main screen's tabs. It routes the framework's view creation to a simpler
 * two-argument hook, gives a no-op loadData for the host to call, and forwards the loading dialog
 * and navigation bar calls to the host activity. These helpers require the host to be a
 * TGActionBarActivity.
 */
package com.obvotix.jiaxin.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mn.tiger.app.TGActionBarActivity;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A tab of the main screen. The host calls loadData when the tab is shown.
 */
public class MainBaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is dropped, so subclasses inflate without a parent.
        return onCreateView(inflater, savedInstanceState);
    }

    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // A tab that does not override this has no view.
        return null;
    }

    /**
     * Empty by default, so tabs with nothing to fetch need no override.
     */
    public void loadData() {
    }

    /**
     * The cast throws ClassCastException if the host is not a TGActionBarActivity; the same holds
     * for the two helpers below.
     */
    public void showLoadingDialog() {
        ((TGActionBarActivity) getActivity()).showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        ((TGActionBarActivity) getActivity()).dismissLoadingDialog();
    }

    public void setNavigationBarVisible(boolean visible) {
        ((TGActionBarActivity) getActivity()).setNavigationBarVisible(visible);
    }

    /**
     * Runs the call asynchronously through Retrofit, which reports back through the callback.
     */
    public <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }
}

/*
 * Loads the account's regions and shows each one as a row with its camera count. A tap passes that
 * region and a copy of its camera list to the monitor screen and raises a flag. onResume reloads
 * the list only when that flag is set. The first load comes from the host, which calls loadData
 * when the tab is shown.
 */
package com.obvotix.jiaxin.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.region.RegionMonitorActivity;
import com.obvotix.jiaxin.region.data.RegionInfo;
import com.obvotix.jiaxin.region.service.RegionService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Home tab: the account's regions. A row opens its cameras in RegionMonitorActivity; the list is
 * loaded again on return, as the region's cameras may have changed there.
 */
public class HomeFragment extends MainBaseFragment {
    /**
     * Rows are built from this list in order, so a clicked position is an index into it. It is
     * refilled in place and never replaced.
     */
    private final List<RegionInfo> regions = new ArrayList<>();
    private ListView listView;
    /**
     * Set just before the monitor opens and cleared on the next resume, so only a return from the
     * monitor triggers a reload.
     */
    private boolean monitorOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through MainBaseFragment, which needs the host to be a TGActionBarActivity.
        setNavigationBarVisible(false);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters of the root view in the XML are not
        // applied.
        View view = inflater.inflate(R.layout.f_home_fragment, null);
        listView = view.findViewById(R.id.lv_region);
        // The empty view shows while there is no adapter or the adapter has no rows, including
        // before the first load finishes.
        listView.setEmptyView(view.findViewById(R.id.tv_region_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Intent intent = new Intent(getActivity(), RegionMonitorActivity.class);
                intent.putExtra("regionInfo", regions.get(position));
                // The camera list is copied into an ArrayList, so it travels as a Serializable
                // extra whatever list type the region holds.
                intent.putExtra("cameraList", new ArrayList<>(regions.get(position).getCameraList()));
                monitorOpened = true;
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes for other reasons, such as returning from another app, do not reload.
        if (monitorOpened) {
            monitorOpened = false;
            loadData();
        }
    }

    @Override
    public void loadData() {
        enqueue(XTRetrofit.getTargetService(RegionService.class).getRegionList(new HashMap<String, Object>()),
                new SimpleCallback<Result<List<RegionInfo>>>(getActivity()) {
                    @Override
                    public void onRequestSuccess(Response<Result<List<RegionInfo>>> response, Result<List<RegionInfo>> result) {
                        // Cleared before filling, so the list holds exactly the latest server
                        // result, in server order.
                        regions.clear();
                        regions.addAll(result.result);
                        List<String> rows = new ArrayList<>();
                        for (RegionInfo region : regions) {
                            // Each row is the region name, two spaces, then the formatted camera
                            // count in parentheses, filled from the size of the region's camera
                            // list.
                            rows.add(region.getName() + "  (" + getString(R.string.region_camera_count, region.getCameraList().size()) + ")");
                        }
                        // A new adapter is set on every load, which replaces the old rows.
                        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<List<RegionInfo>>> response) {
                        // The base handling runs first, then the server's message is shown as a
                        // toast.
                        super.onRequestError(code, message, response);
                        ToastUtils.showToast(getContext(), message);
                    }
                });
    }
}

package com.obvotix.jiaxin.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
 * Home tab: the account's regions. A row opens the region's cameras in RegionMonitorActivity; the
 * list is loaded again on return, as the region's cameras may have changed there.
 */
public class HomeFragment extends MainBaseFragment
{
    private final List<RegionInfo> regions = new ArrayList<>();
    private final RegionAdapter adapter = new RegionAdapter();
    private boolean monitorOpened;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.f_home_fragment, null);
        ListView listView = view.findViewById(R.id.lv_region);
        listView.setEmptyView(view.findViewById(R.id.tv_region_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id)
            {
                RegionInfo region = regions.get(position);
                Intent intent = new Intent(getActivity(), RegionMonitorActivity.class);
                intent.putExtra("regionInfo", region);
                intent.putExtra("cameraList", new ArrayList<>(region.getCameraList()));
                monitorOpened = true;
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (monitorOpened)
        {
            monitorOpened = false;
            loadData();
        }
    }

    @Override
    public void loadData()
    {
        enqueue(XTRetrofit.getTargetService(RegionService.class).getRegionList(new HashMap<String, Object>()),
                new SimpleCallback<Result<List<RegionInfo>>>(getActivity())
                {
                    @Override
                    public void onRequestSuccess(Response<Result<List<RegionInfo>>> response, Result<List<RegionInfo>> result)
                    {
                        regions.clear();
                        if (result.result != null)
                        {
                            regions.addAll(result.result);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<List<RegionInfo>>> response)
                    {
                        super.onRequestError(code, message, response);
                        if (!TextUtils.isEmpty(message))
                        {
                            ToastUtils.showToast(getContext(), message);
                        }
                    }
                });
    }

    private class RegionAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return regions.size();
        }

        @Override
        public RegionInfo getItem(int position)
        {
            return regions.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            RegionInfo region = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(region.getName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(
                    parent.getContext().getString(R.string.region_camera_count, region.getCameraList().size()));
            return row;
        }
    }
}

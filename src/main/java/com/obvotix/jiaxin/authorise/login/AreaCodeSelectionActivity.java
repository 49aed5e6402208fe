/*
 * A list screen that returns the area code picked by the user to the activity that started it.
 */
package com.obvotix.jiaxin.authorise.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;

/**
 * Lists the areas of login_area_codes ("name +code"); a pick returns its code, e.g. "+86", as "area_code".
 */
public class AreaCodeSelectionActivity extends BaseActivity {
    /**
     * Callers match this in onActivityResult before reading "area_code".
     */
    public static final int REQUEST_CODE = 10001;

    public static void startAreaCodeSelectionForResult(Activity activity) {
        // Starts for a result, so the caller must be an Activity that handles onActivityResult.
        activity.startActivityForResult(new Intent(activity, AreaCodeSelectionActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] areas = getResources().getStringArray(R.array.login_area_codes);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, areas));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String area = areas[position];
                // The code is the text after the last space: "name +86" gives "+86". An entry with
                // no space is returned whole, since lastIndexOf gives -1 and the substring starts
                // at 0.
                setResult(RESULT_OK, new Intent().putExtra("area_code", area.substring(area.lastIndexOf(' ') + 1)));
                finish();
            }
        });
        setContentView(listView);
        setBarTitleText(getString(R.string.login_area_code_title));
    }
}

/*
 * Hosts a screen titled with the item name, places a MapAndListBaseFragment in the mCarMapList
 * container, and asks for location and storage permissions. initData reads the item extras, sets
 * back navigation, commits the fragment and then calls delayEntryPage, which requests only the
 * permissions not yet granted. onRequestPermissionsResult either asks again, shows a hint to use
 * the settings, or re-checks once everything is granted.
 */
package com.weltador.jqbmanager.manager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Car_Map_And_List_Activity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mCarMapList)
    FrameLayout mCarMapList;
    @BindView(R.id.mFram_content_status_car)
    FrameLayout mFramContentStatusCar;
    private Intent mIntent;
    private String online;
    private String itemId;
    private String itemName;
    private String type;

    @Override
    protected void initView() {

        setContentView(R.layout.car_map_and_list_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mIntent = getIntent();
        itemId = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        online = mIntent.getStringExtra("online");
        type = mIntent.getStringExtra("type");
        toolbar.setNavigationIcon(R.mipmap.back_left);//设置导航栏图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle.setText(itemName);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MapAndListBaseFragment mapAndListBaseFragment = new MapAndListBaseFragment();
        // replace swaps out any fragment already in the container; commitNow attaches it before
        // delayEntryPage runs.
        fragmentTransaction.replace(R.id.mCarMapList, mapAndListBaseFragment);
        fragmentTransaction.commitNow();
        delayEntryPage();
    }



    /**
     * Permissions checked by delayEntryPage, in this order; REQUEST_CODE ties the system's answer
     * back to this request.
     */
    String permissions[] = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE = 1;
    /**
     * Scratch list of missing permissions, rebuilt on each delayEntryPage call.
     */
    List<String> mPermissionList = new ArrayList<>();
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with any other request code get only the base class handling.
        if (requestCode == REQUEST_CODE) {

            for (int i = 0; i < grantResults.length; i++) {
                // The first denied entry ends the loop. If the system may still show a rationale,
                // the request is repeated; otherwise the permission was denied permanently and a
                // toast points to the settings. Example: grantResults {GRANTED, DENIED} stops at
                // index 1.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        delayEntryPage();
                    } else {
                        Toast.makeText(this, "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            // With everything granted, the re-check finds nothing missing and requests nothing.
            delayEntryPage();
        }
    }

    public void delayEntryPage() {
        // Cleared first so repeated calls never request the same permission twice.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // Example: with location granted and both storage permissions denied, the request carries
        // only the two storage permissions.
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), REQUEST_CODE);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields against this activity's window.
        ButterKnife.bind(this);
    }
}

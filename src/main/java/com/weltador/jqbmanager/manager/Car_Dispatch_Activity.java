/*
 * Hosts the map-and-list screen for one item. initData reads the intent extras, wires toolbar back
 * navigation, asks for location and storage permissions, and synchronously places a
 * MapAndListBaseFragment in the mCarMapList container. delayEntryPage gathers the permissions not
 * yet granted into the shared mPermissionList and requests them under code 1.
 * onRequestPermissionsResult handles that code by asking again while a rationale can still be
 * shown, or by showing a settings toast once it cannot.
 */
package com.weltador.jqbmanager.manager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Car_Dispatch_Activity extends BaseActivity {

	@BindView(R.id.mTitle)
	TextView mTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.mCarMapList)
	FrameLayout mCarMapList;
	@BindView(R.id.mFram_content_status_car)
	FrameLayout mFramContentStatusCar;
	private Intent mIntent;
	private String itemId;
	private String itemName;
	private String online;
	private String type;
	/**
	 * Candidate permissions; each request includes only those of them not already granted.
	 */
	String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
	};

	/**
	 * Rebuilt from scratch on every delayEntryPage call, so old entries never carry over.
	 */
	List<String> mPermissionList = new ArrayList<>();

	@Override
	protected void initView() {
		setContentView(R.layout.car_map_and_list_activity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mIntent = getIntent();
		itemId = mIntent.getStringExtra("itemid");
		itemName = mIntent.getStringExtra("itemname");
		online = mIntent.getStringExtra("online");
		type = mIntent.getStringExtra("type");
		toolbar.setNavigationIcon(R.mipmap.back_left);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitle.setText(itemName);
		// The permission request is asynchronous, and the fragment below is attached whatever the
		// user answers.
		delayEntryPage();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction beginTransaction = fm.beginTransaction();
		Fragment baseFragment = new MapAndListBaseFragment();
		beginTransaction.replace(R.id.mCarMapList, baseFragment);
		// commitNow runs the replace before initData returns, rather than on a later pass of the
		// main thread.
		beginTransaction.commitNow();
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1:
				// Stops at the first denied entry. For example, with results [GRANTED, DENIED] and
				// a rationale available, the request is repeated for the missing permission.
				// Without a rationale, because the user chose not to be asked again, only the
				// toast is shown.
				for (int i = 0; i < grantResults.length; i++) {
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
							delayEntryPage();
						} else {
							Toast.makeText(this, "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
						}
						return;
					}
				}
				// This is reached when every result is granted, and also when grantResults is
				// empty because the request was cancelled; in that case the permissions are asked
				// for again.
				delayEntryPage();//权限都通过了
				break;
			default:
		}
	}

	public void delayEntryPage() {
		mPermissionList.clear();
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				mPermissionList.add(permissions[i]);
			}
		}
		// An empty list means no request is made and no callback follows.
		if (!mPermissionList.isEmpty()) {
			ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
		}
	}
}

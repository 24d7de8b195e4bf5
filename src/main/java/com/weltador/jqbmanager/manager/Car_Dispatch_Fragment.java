/*
 * Lists the devices of one item and sends power commands to a chosen device. initview reads the
 * item id, name and dispatch time from the host activity's intent and asks ManagerInfoMPL for the
 * device status list, passing this fragment as the callback. Results return through run, keyed
 * "deviceList" or "powercontrol". A list result installs a fresh adapter and an item-click handler
 * that opens a command dialog. A successful command shows a success message, closes the dialog and
 * fetches the list again, so the rows refresh after every command.
 */
package com.weltador.jqbmanager.manager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.Car_Dispatch_Adaper;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

public class Car_Dispatch_Fragment extends BaseFragment implements CallBack<DeviceEnity> {


	Unbinder unbinder;
	@BindView(R.id.mEditDeviceID)
	TextView mEditDeviceID;
	@BindView(R.id.mDeviceId)
	EditText mDeviceId;
	@BindView(R.id.mSearch)
	TextView mSearch;
	@BindView(R.id.mCarList)
	ListView mCarList;
	private String itemid;
	private String itemName;
	private Intent mIntent;
	private Car_Dispatch_Adaper carDispatchAdaper;
	/**
	 * Both values are passed unchanged to every list request; status is never assigned in this
	 * class, so it stays null.
	 */
	private String device = "";
	private String status;

	/**
	 * Command codes for powerControl. "1" is sent by both the unlock button and the power-on
	 * button; "2" is sent only by the power-off button.
	 */
	private final String type_turnOff = "1";
	private final String type_turnDwon = "2";
	/**
	 * The value "0" hides the power-on time note in the dialog, and any other value is shown as
	 * minutes; initview overwrites this default with the intent extra.
	 */
	private String dispatchTime = "0";
	private AlertDialog.Builder builder;
	private AlertDialog alertDialog;
	private CallBack<DeviceEnity> callBack;
	private ManagerInfoMPL managerInfoMPL;

	@Override
	protected int setView() {
		return R.layout.car_map_list_fragment_layout;
	}

	@Override
	protected void init(View rootView) {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initview() {
		mIntent = getActivity().getIntent();
		itemid = mIntent.getStringExtra("itemid");
		itemName = mIntent.getStringExtra("itemname");
		dispatchTime = mIntent.getStringExtra("dispatchTime");
		callBack = this;
		builder = new AlertDialog.Builder(getActivity());
		managerInfoMPL = new ManagerInfoMPL();
		// The answer arrives in run under the key "deviceList".
		managerInfoMPL.get_device_status_list(getActivity(), itemid, device, status, callBack);
	}

	@Override
	public void run(DeviceEnity object, String key) {
		switch (key) {
			case "deviceList":
				// A new adapter is built on each list result, so the reload after a command
				// replaces the old rows.
				carDispatchAdaper = new Car_Dispatch_Adaper(getActivity(), object.getBody().getDeviceStatus());
				mCarList.setAdapter(carDispatchAdaper);

				mCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// When Common.itemType is "3", the dialog offers unlock and cancel; for
						// any other value it offers power off and power on.
						if (Common.itemType.equals("3")) {
							// The shared builder makes a new dialog on each click and stores it in
							// alertDialog, which is the dialog the "powercontrol" branch later
							// dismisses.
							alertDialog = builder.create();
							View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_car_dispatch_fragment, null, false);
							alertDialog.setView(inflate, 0, 0, 0, 0);
							alertDialog.show();

							TextView mTitle = inflate.findViewById(R.id.mTitle);
							TextView mNotice = inflate.findViewById(R.id.mNotice);
							Button mDuanDian = inflate.findViewById(R.id.mDuanDian);
							Button mTongDian = inflate.findViewById(R.id.mTongDian);
							mDuanDian.setText("开锁");
							mTongDian.setText("取消");
							mNotice.setText("点击确认开锁");
							// position indexes the same device list given to the adapter, captured
							// from this run call's object.
							mTitle.setText("即将对编号为"+object.getBody().getDeviceStatus().get(position).getDeviceId()+"的设备进行开锁，请谨慎操作");
							mDuanDian.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									managerInfoMPL.powerControl(getActivity(), itemid, object.getBody().getDeviceStatus().get(position).getDeviceId(), type_turnOff, callBack);
								}
							});
							mTongDian.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});

						} else {
							alertDialog = builder.create();
							View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_car_dispatch_fragment, null, false);
							alertDialog.setView(inflate, 0, 0, 0, 0);
							alertDialog.show();

							TextView mTitle = inflate.findViewById(R.id.mTitle);
							TextView mNotice = inflate.findViewById(R.id.mNotice);
							Button mDuanDian = inflate.findViewById(R.id.mDuanDian);
							Button mTongDian = inflate.findViewById(R.id.mTongDian);
							mDuanDian.setText("断电");
							mTongDian.setText("通电");
							// For example, a dispatchTime of "30" produces the notice 通电时间:30分钟,
							// meaning a 30-minute power-on time.
							if (dispatchTime.equals("0")) {
								mNotice.setText("");
							} else {
								mNotice.setText("通电时间:" + dispatchTime + "分钟");
							}
							mTitle.setText("即将对编号为"+object.getBody().getDeviceStatus().get(position).getDeviceId()+"的设备进行通断电\n请谨慎操作");
							mDuanDian.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									managerInfoMPL.powerControl(getActivity(), itemid, object.getBody().getDeviceStatus().get(position).getDeviceId(), type_turnDwon, callBack);
								}
							});
							mTongDian.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									managerInfoMPL.powerControl(getActivity(), itemid, object.getBody().getDeviceStatus().get(position).getDeviceId(), type_turnOff, callBack);
								}
							});
						}

					}
				});
				break;
			case "powercontrol":
				MDialogShowUitl.showSuccess(getActivity(),"操作成功");
				// alertDialog is still null if no row has been clicked yet.
				if (alertDialog != null) {
					alertDialog.dismiss();
				}
				// The list is refetched with the same arguments as in initview, and it returns
				// through the "deviceList" branch.
				managerInfoMPL.get_device_status_list(getActivity(), itemid, device, status, callBack);
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View rootview = super.onCreateView(inflater, container, savedInstanceState);
		// Binds against the root view produced by the base class and keeps the unbinder for
		// onDestroyView.
		unbinder = ButterKnife.bind(this, rootview);
		return rootview;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the view references when the view is destroyed, since the fragment itself may
		// outlive its view.
		unbinder.unbind();
	}

	@OnClick({R.id.mEditDeviceID, R.id.mSearch})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mEditDeviceID:
				break;
			case R.id.mSearch:
				break;
		}
	}

}

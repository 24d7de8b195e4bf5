/*
 * Shows a filterable device list for one item and lets the user send power commands to a tapped
 * device. initview reads the item id and tag type from the host activity's intent, loads the
 * status labels for the picker, and asks ManagerInfoMPL for the list. Responses come back through
 * run, keyed by a type string. A "deviceList" response fills the ListView and wires taps to
 * confirmation dialogs whose buttons call powerControl. A "powercontrol" response re-runs the
 * query with the label in mEditDeviceID and the text in mDeviceId, the filter state every query
 * reads.
 */
package com.weltador.jqbmanager.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.Device_Map_List_Adapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

import java.util.ArrayList;
import java.util.List;

public class Car_List_Fragment extends BaseFragment implements CallBack<DeviceEnity> {
    Unbinder unbinder;
    @BindView(R.id.mEditDeviceID)
    TextView mEditDeviceID;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mCarList)
    ListView mCarList;

    /**
     * Holds this fragment so the anonymous dialog listeners, where "this" means the listener, can
     * pass the fragment to powerControl as the callback.
     */
    private CallBack<DeviceEnity> deviceEnityCallBack;
    private ManagerInfoMPL managerInfoMPL;
    private String itemid;
    private String itemName;
    /**
     * Device id filter; empty on the first query, then taken from mDeviceId on each search or
     * refresh after a power command.
     */
    private String device = "";
    private Intent mIntent;
    private String status;
    private String tag_type;

    /**
     * Maps a picker label to the status code sent with the list query: "全部" (all) gives "", "已租赁"
     * gives "1", "待租赁" gives "2", "不可租赁" gives "3", "故障" gives "4". Any other label also yields
     * "", so it queries the same as "全部"; a null tag throws, because switching on a null String
     * fails.
     */
    public String getdevice_status(String tag) {
        String status = "";
        switch (tag) {
            case "全部":
                status = "";
                break;
            case "已租赁":
                status = "1";
                break;
            case "待租赁":
                status = "2";
                break;
            case "不可租赁":
                status = "3";
                break;
            case "故障":
                status = "4";
                break;
        }
        return status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from setView; views are bound here and unbound in
        // onDestroyView, so the bound fields are only usable between the two calls.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes their click listeners, so no code may touch
        // mEditDeviceID, mDeviceId or mCarList after this point.
        unbinder.unbind();
    }

    /**
     * Replaced on every "deviceList" response, so the list always shows the latest result.
     */
    private Device_Map_List_Adapter deviceMapListAdapter;

    /**
     * Raw status labels from the resource array, in the order the picker shows them.
     */
    String[] devicestatus;
    /**
     * The same labels as a List, which is what the picker dialog and its wheel adapter take.
     */
    List<String> mDevices;

    @Override
    protected void initview() {
        // itemid from this intent is sent with every list and power request; tag_type decides what
        // a list tap does.
        mIntent = getActivity().getIntent();
        deviceEnityCallBack = this;
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        tag_type = mIntent.getStringExtra("tag_type");
        Log.e("tag<<>>", "tag  " + tag_type);

        managerInfoMPL = new ManagerInfoMPL();
        //设备状态
        devicestatus = this.getResources().getStringArray(R.array.device_status);
        mDevices = new ArrayList<>();
        for (String devicestatu : devicestatus) {
            mDevices.add(devicestatu);
        }
        // The first query uses whatever label the layout shows in mEditDeviceID, converted by
        // getdevice_status, together with an empty device id.
        status = getdevice_status(((String) mEditDeviceID.getText().toString()));
        // Passes this fragment as the callback, so the response is handled in run.
        managerInfoMPL.get_device_status_list(getActivity(), itemid, device, status, this);
    }

    /**
     * Label currently highlighted in the status picker; it reaches mEditDeviceID only when the
     * user confirms.
     */
    private String typeName = "";

    @Override
    protected int setView() {
        return R.layout.car_map_list_fragment_layout;
    }

    @Override
    protected void init(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void run(DeviceEnity deviceEnity, String type) {
        // Dispatches on the type string passed with the response; a type other than "deviceList"
        // or "powercontrol" is ignored.
        switch (type) {
            case "deviceList":
                // The adapter and the click handler both read the getDeviceStatus() list of this
                // same response, so position i of a tap indexes the entry that was drawn.
                deviceMapListAdapter = new Device_Map_List_Adapter(getActivity(), deviceEnity.getBody().getDeviceStatus());
                mCarList.setAdapter(deviceMapListAdapter);
                mCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A tap acts only when tag_type is "25"; with "17" or any other value
                        // nothing happens.
                        if (tag_type.equals("17")) {


                        } else if (tag_type.equals("25")) {
                            // When Common.itemType is "3", the dialog offers a single confirm
                            // button that sends command "1" for the tapped device.
                            if (Common.itemType.equals("3")) {
                                String deviceId;
                                deviceId = deviceEnity.getBody().getDeviceStatus().get(i).getDeviceId();
                                String content = "即将对编号为" + deviceEnity.getBody().getDeviceStatus().get(i).getDeviceId() + "的设备进行开锁，请谨慎操作";
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("点击确认开锁")
                                        .setContentText(content)
                                        .setConfirmText("开锁")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                // The request starts before the dialog is dismissed;
                                                // its result is delivered through
                                                // deviceEnityCallBack.
                                                managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "1", deviceEnityCallBack);
                                                sweetAlertDialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                // Otherwise both commands are offered: the cancel button sends "2"
                                // (power off) and the confirm button sends "1" (power on). The
                                // three branches below differ only in the message. Status "1", or
                                // a dispatch time that is null or "0", shows the plain message;
                                // anything else appends the dispatch time in minutes. Example:
                                // status "2" with dispatch time "30" adds a line reading 30
                                // minutes.
                                String status = deviceEnity.getBody().getDeviceStatus().get(i).getStatus();
                                String deviceId = deviceEnity.getBody().getDeviceStatus().get(i).getDeviceId();
                                String onTime_ = deviceEnity.getBody().getDeviceStatus().get(i).getDiapatchTime();
                                String content = "即将对编号为: " + deviceEnity.getBody().getDeviceStatus().get(i).getDeviceId() + " 的设备进行通断电操作";
                                // The null check comes first, so a device without a status falls
                                // through to the dispatch-time test instead of throwing.
                                if (status != null && status.equals("1")) {
                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("通断电操作")
                                            .setCancelText("断电")
                                            .setContentText(content)
                                            .setConfirmText("通电")
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "2", deviceEnityCallBack);  //断电
                                                    sweetAlertDialog.dismiss();
                                                }
                                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "1", deviceEnityCallBack);           //通电
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                            .show();

                                } else if (onTime_ == null || onTime_.equals("0")) {

                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("通断电操作")
                                            .setCancelText("断电")
                                            .setContentText(content)
                                            .setConfirmText("通电")
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "2", deviceEnityCallBack);  //断电
                                                    sweetAlertDialog.dismiss();
                                                }
                                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "1", deviceEnityCallBack);        //通电
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                            .show();
                                } else {
                                    // Reached only when status is not "1" and the dispatch time is
                                    // present and not "0".
                                    content += "\n通电时间为" + onTime_ + "分钟";
                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("通断电操作")
                                            .setCancelText("断电")
                                            .setContentText(content)
                                            .setConfirmText("通电")
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "2", deviceEnityCallBack);  //断电
                                                    sweetAlertDialog.dismiss();
                                                }
                                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            managerInfoMPL.powerControl(getActivity(), itemid, deviceId, "1", deviceEnityCallBack);           //通电
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                            .show();
                                }
                            }
                        }
                    }
                });
                break;
            case "powercontrol":
                // Re-reads both filters from the views so the refreshed list matches the user's
                // last filter, not the initial query.
                status = getdevice_status(((String) mEditDeviceID.getText().toString()));
                device = mDeviceId.getText().toString();
                managerInfoMPL.get_device_status_list(getActivity(), itemid, device, status, this);
                // The success message appears once the refresh request has been started, without
                // waiting for that refresh to return.
                MDialogShowUitl.showSuccess(getActivity(), "操作成功!");
                break;
        }
    }

    /**
     * Taps on both views arrive here through the click listeners set by the view binding.
     */
    @OnClick({R.id.mEditDeviceID, R.id.mSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEditDeviceID:
                // Choosing a label only changes the text; the list is not re-queried until search
                // is tapped.
                showBottomDialog_status(mDevices);

                break;
            case R.id.mSearch:
                // Search sends the label currently shown and the typed device id as is; an empty
                // id is passed through unchanged.
                status = getdevice_status(((String) mEditDeviceID.getText().toString()));
                device = mDeviceId.getText().toString();
                managerInfoMPL.get_device_status_list(getActivity(), itemid, device, status, this);

                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void showBottomDialog_status(List<String> devicestatu) {

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View inflate = View.inflate(getActivity(), R.layout.dialog_custom_layout_test, null);
        dialog.setContentView(inflate);
        WheelView mWheelView01 = inflate.findViewById(R.id.mWheelView);
        mWheelView01.setCyclic(false);//是否循环
        mWheelView01.setTextSize(18);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView mFinish = inflate.findViewById(R.id.mFinish);
        TextView mTitle = inflate.findViewById(R.id.mTitle);
        // Reset to the first label each time the dialog opens, so confirming without scrolling
        // selects it; an empty label list would throw here.
        typeName = devicestatu.get(0);

        mWheelView01.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index comes from a wheel filled from this same list, so it stays in range.
                typeName = devicestatu.get(index);
            }
        });
        mTitle.setText("设备状态");
        mWheelView01.setAdapter(new ArrayWheelAdapter<String>(devicestatu));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button changes the filter label; cancel keeps the previous one.
                mEditDeviceID.setText((typeName));
                dialog.dismiss();
            }
        });

        // The window is set up after setContentView and before show, docking the dialog at the
        // bottom at full screen width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

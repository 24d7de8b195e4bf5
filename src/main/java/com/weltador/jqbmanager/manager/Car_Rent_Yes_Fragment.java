/*
 * Lists the devices of the intent's item that have status "2", and lets the user change one
 * device's status through a spinner-and-message dialog. initview requests the list with this
 * fragment as callback. run handles "deviceList" by filling mList and wiring clicks, and handles
 * "update" by showing a success notice and reloading. onCreateView binds mList, onDestroyView
 * unbinds it, and run drops list results that arrive once the view or activity is gone.
 */
package com.weltador.jqbmanager.manager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarStatusAdapter;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

public class Car_Rent_Yes_Fragment extends BaseFragment implements CallBack<DeviceEnity> {

    @BindView(R.id.mList)
    ListView mList;
    /**
     * Set in onCreateView and used in onDestroyView to clear mList.
     */
    Unbinder unbinder;
    private Intent mIntent;
    private String itemName;
    /**
     * Not assigned in this class, so list requests pass it as null.
     */
    private String deviceId;
    private String device="";
    private String itemid;
    /**
     * Status filter for this list; the sibling Car_Rent_No_Fragment uses "3".
     */
    private String status = "2";
    private ManagerInfoMPL managerInfoMPL;
    private CarStatusAdapter carStatusAdapter;
    /**
     * Refers to this fragment, kept so the inner send listener can hand it to update_car_status.
     */
    private CallBack<DeviceEnity> deviceEnityCallBack;
    private AlertDialog.Builder builder;
    /**
     * Latest dialog opened from a list click; the "update" branch dismisses it if set.
     */
    private AlertDialog dialog;
    /**
     * Empty until the spinner reports a selection that matches one of the two labels.
     */
    private String type="";

    @Override
    protected int setView() {
        return R.layout.car_rent_yes_no_layout;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        deviceEnityCallBack=this;
        // Extras are read from the host activity, so the fragment must be attached; a missing
        // extra gives null.
        mIntent = getActivity().getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        managerInfoMPL = new ManagerInfoMPL();
        managerInfoMPL.get_device_status_list(getActivity(), itemid, deviceId, status, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mList against the view the base class produced, so it exists before any list
        // result is applied.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList once the view is gone, which is what the guard in run checks.
        unbinder.unbind();
    }


    @Override
    public void run(final DeviceEnity result, String action) {
        switch (action) {
            case "deviceList":
                Log.e("deviceList", "deviceList  " + result.getBody().getDeviceStatus().size());
                // A reply can arrive after the view was unbound (mList null) or the fragment
                // detached (getActivity null). In either case the result is dropped instead of
                // touching a dead view.
                if (mList == null || getActivity() == null) {
                    return;
                }
                carStatusAdapter = new CarStatusAdapter(getActivity(), result.getBody().getDeviceStatus(), "置不可租赁");
                mList.setAdapter(carStatusAdapter);
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        builder = new AlertDialog.Builder(getActivity());
                        dialog = builder.create();

                        // This fragment inflates item_device_group, while the sibling uses
                        // item_device_group_1.
                        View ensure = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group, null, false);

                        Spinner mSpinner = (Spinner) ensure.findViewById(R.id.mSpinner);
                        Button btnSend = (Button) ensure.findViewById(R.id.btn_send);
                        final EditText mMsg = (EditText) ensure.findViewById(R.id.mMsg);

                        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes R.array.rent_device_change, so the spinner must
                                // list that array in the same order. The spinner's initial
                                // selection report sets type from entry 0 before any user pick.
                                String [] devicesFailureReson = getActivity().getResources().getStringArray(R.array.rent_device_change);

                                // The first label maps to type "2" and the second to "1"; any
                                // other entry keeps the previous type.
                                if(devicesFailureReson[position].equals("置为可租赁")){
                                    type="2";
                                }else if(devicesFailureReson[position].equals("置为不可租赁")){
                                    type="1";
                                }
                            }


                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        btnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing first means a second tap cannot submit the same dialog
                                // twice.
                                dialog.dismiss();
                                managerInfoMPL.update_car_status(
                                        getActivity(),
                                        itemid,
                                        ((DeviceTypeEnity) result.getBody().getDeviceStatus().get(position)).getDeviceId(),
                                        mMsg.getText().toString(),
                                        type,
                                        deviceEnityCallBack);
                            }

                        });

                        // Called without spacing arguments, so the dialog keeps its default
                        // padding around the layout.
                        dialog.setView(ensure);
                        dialog.show();

                    }
                });

                break;case"update":
                MDialogShowUitl.showSuccess(getActivity(),"操作成功");
                // Reloading with the same filter comes back as "deviceList" and rebuilds the
                // adapter and listener.
                managerInfoMPL.get_device_status_list(getActivity(), itemid, deviceId, status, this);
                if(dialog!=null){
                    dialog.dismiss();
                }
                break;
        }
    }
}

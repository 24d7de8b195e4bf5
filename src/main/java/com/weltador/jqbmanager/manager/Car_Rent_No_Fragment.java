/*
 * Lists the devices of the item named in the host activity's intent that have status "3", and lets
 * the user change one device's status through a dialog. initview sends get_device_status_list with
 * this fragment as callback. run then receives "deviceList", fills mList and wires item clicks.
 * After update_car_status, run receives "update", shows a success notice and reloads the same
 * list. The dialog's spinner sets type, and its send button submits the clicked device's id, the
 * typed message and type.
 */
package com.weltador.jqbmanager.manager;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarStatusAdapter;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

public class Car_Rent_No_Fragment extends BaseFragment implements CallBack<DeviceEnity> {

    private String device="";
    /**
     * Status filter sent with every list request here; the sibling Car_Rent_Yes_Fragment sends
     * "2".
     */
    private String status = "3";
    /**
     * Starts empty and is set by the dialog spinner. A spinner entry that matches neither label
     * leaves the previous value in place.
     */
    private String type="";
    private Intent mIntent;
    private String itemName;
    private String itemid;
    /**
     * Not assigned in this class, so list requests pass it as null.
     */
    private String deviceId;
    private ManagerInfoMPL managerInfoMPL;
    private CarStatusAdapter carStatusAdapter;
    @BindView(R.id.mList)
    ListView mList;
    Unbinder unbinder;
    /**
     * Same object as this, stored in a field so the anonymous click listener can pass the fragment
     * as the update callback.
     */
    private CallBack<DeviceEnity> deviceEnityCallBack;
    private AlertDialog.Builder builder;
    /**
     * Holds the most recently opened dialog so the "update" branch can dismiss it; each item click
     * replaces it.
     */
    private AlertDialog dialog;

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
        // Extras come from the hosting activity's intent, so the fragment must be attached here;
        // itemid is null if the extra is absent.
        mIntent = getActivity().getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        managerInfoMPL = new ManagerInfoMPL();
        // The response comes back through run with action "deviceList".
        managerInfoMPL.get_device_status_list(getActivity(), itemid, deviceId, status, this);
    }

    @Override
    public void run(final DeviceEnity result, String action) {
        // A switch on a null String throws NullPointerException. Actions other than the two cases
        // are ignored.
        switch (action) {
            case "deviceList":
                carStatusAdapter = new CarStatusAdapter(getActivity(), result.getBody().getDeviceStatus(), "置可租赁");
                mList.setAdapter(carStatusAdapter);
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        builder = new AlertDialog.Builder(getActivity());
                        dialog = builder.create();

                        // Inflated with no parent, because the dialog takes the view through
                        // setView below.
                        View ensure = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group_1, null, false);

                        Spinner mSpinner = (Spinner) ensure.findViewById(R.id.mSpinner);
                        Button btnSend = (Button) ensure.findViewById(R.id.btn_send);
                        final EditText mMsg = (EditText) ensure.findViewById(R.id.mMsg);

                        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes R.array.rent_device_change_1, which matches
                                // only if the spinner lists that array in the same order. A
                                // spinner also reports its initial selection once laid out, so
                                // type is set from entry 0 before any user pick.
                                String[] devicesFailureReson = getActivity().getResources().getStringArray(R.array.rent_device_change_1);

                                // The entry equal to the first label maps to type "2" and the one
                                // equal to the second label maps to "1".
                                if (devicesFailureReson[position].equals("置为可租赁")) {
                                    type = "2";
                                } else if (devicesFailureReson[position].equals("置为不可租赁")) {
                                    type = "1";
                                }
                            }


                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        btnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the request starts; the "update" branch
                                // then dismisses whichever dialog is current, if any.
                                dialog.dismiss();
                                // The device is looked up in result by the clicked position and
                                // cast to DeviceTypeEnity to read its id.
                                managerInfoMPL.update_car_status(
                                        getActivity(),
                                        itemid,
                                        ((DeviceTypeEnity) result.getBody().getDeviceStatus().get(position)).getDeviceId(),
                                        mMsg.getText().toString(),
                                        type,
                                        deviceEnityCallBack);
                            }

                        });

                        // Zero spacing on all four sides places the inflated layout edge to edge
                        // inside the dialog.
                        dialog.setView(ensure, 0, 0, 0, 0);
                        dialog.show();

                    }
                });

                break;case"update":
                MDialogShowUitl.showSuccess(getActivity(),"操作成功");
                // Refetches with the same itemid, deviceId and status. The reply returns as
                // "deviceList" and rebuilds the adapter and click listener.
                managerInfoMPL.get_device_status_list(getActivity(), itemid, deviceId, status, this);
                if(dialog!=null){
                    dialog.dismiss();
                }
                break;
        }
    }
    }

/*
 * Shows a list of devices for one item, fetched by status, and lets the user pick a device and
 * submit a status change with a note. The item id and name arrive as intent extras. The id scopes
 * every request made through the single DeviceReportMPL instance, which initData creates and
 * onStart and the dialog handlers reuse. Responses return through run, keyed by an action string:
 * "question" fills the list and wires row clicks, and "changecar" shows success and reloads the
 * list.
 */
package com.weltador.jqbmanager.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarStatusAdapter;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

public class Report_Conform_List_Activity extends BaseActivity implements CallBack<DeviceEnity> {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mList)
    ListView mList;

    private String itemid;
    private String itemname;

    /**
     * The empty device id and status "4" go unchanged into every list request, because nothing in
     * this class reassigns them.
     */
    private String deviceid="";
    private String status="4";

    private DeviceReportMPL deviceReportMPL;
    private Intent mIntent;
    private CarStatusAdapter carStatusAdapter;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    /**
     * Holds this activity as its own CallBack so that the anonymous listeners can pass it on to
     * request methods.
     */
    private CallBack<DeviceEnity> enityCallBack;
    @Override
    protected void initView() {
        setContentView(R.layout.report_conform_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the row dialog
        // contains a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        enityCallBack= this;
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemname = mIntent.getStringExtra("itemname");
        mTitle.setText(itemname);

        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onStart dereferences this object, so it has to exist before the activity starts.
        deviceReportMPL = new DeviceReportMPL();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches on every start, so returning to this screen refreshes the list.
        deviceReportMPL.get_device_list_by_status(this, itemid, deviceid, status, enityCallBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This is the last type code chosen in any dialog. It is shared across dialogs and never
     * reset, so a send without a matching selection reuses the previous value, or null if none was
     * set yet.
     */
    private String type;
    @Override
    public void run(final DeviceEnity result, String action) {
        switch (action){
            case "question":
                // The adapter receives the status list from this response and a fixed label for
                // its rows.
                carStatusAdapter = new CarStatusAdapter(this, result.getBody().getDeviceStatus(), "修复");
                mList.setAdapter(carStatusAdapter);

                // The listener is replaced on each "question" response, and position indexes the
                // same list handed to the adapter.
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Each click builds a new dialog. The dialog field points to the newest
                        // one, and that is the dialog the send handler dismisses.
                        builder = new AlertDialog.Builder(Report_Conform_List_Activity.this);
                        dialog = builder.create();

                        View view2 = LayoutInflater.from(Report_Conform_List_Activity.this).inflate(R.layout.item_device_group_report,
                                null, false);

                        final Spinner spinner = (Spinner) view2.findViewById(R.id.mSpinner);
                        Button mCancle = (Button) view2.findViewById(R.id.btn_send);
                        final EditText mMsg = (EditText) view2.findViewById(R.id.mMsg);

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Maps the chosen label to a type code: "置为可租赁" gives "3" and
                                // "置为不可租赁" gives "1". Any other label leaves type unchanged. For
                                // example, selecting the "置为不可租赁" entry sets type to "1".
                                String[] array = getResources().getStringArray(R.array.rent_device_change_1);
                                if (array[position].equals("置为可租赁")) {
                                    type = "3";
                                } else if (array[position].equals("置为不可租赁")) {
                                    type = "1";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // Despite its field name, this is the btn_send button, and it submits the
                        // update.
                        mCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Reads the device id from the response captured when the listener
                                // was set, using the clicked row; row 2 maps to the third status
                                // entry.
                                String deviceId = result.getBody().getDeviceStatus().get(position).getDeviceId();
                                deviceReportMPL.update_car_status(Report_Conform_List_Activity.this,
                                        itemid, deviceId, mMsg.getText().toString(), type, enityCallBack);
                            }
                        });
                        dialog.setView(view2);
                        dialog.show();

                    }
                });
                break;
            // Handles the update response: it shows the success message, then repeats the same
            // list request so the list reflects the change.
            case "changecar":
                MDialogShowUitl.showSuccess(this,"修复成功");
                deviceReportMPL.get_device_list_by_status(this, itemid, deviceid, status, enityCallBack);
                break;
        }
    }
}

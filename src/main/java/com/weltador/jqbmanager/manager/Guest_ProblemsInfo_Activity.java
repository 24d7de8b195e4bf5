/*
 * Shows the details of one guest fault report. initData reads the fault id from the launching
 * intent, sets up the toolbar and title, and calls get_faultInfo_by_faultId. That method posts a
 * JSON body to the server through the app's Volley queue. On success, the response is parsed with
 * Gson into DevicerentFaultDetailBean, its fault_detail values fill the text views, and Glide
 * loads the fault image. Failures go to Common.handlerErrorMessage. onCreate binds the views with
 * ButterKnife after the base class's onCreate returns.
 */
package com.weltador.jqbmanager.manager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.DevicerentFaultDetailBean;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class Guest_ProblemsInfo_Activity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_content)
    TextView addContent;
    @BindView(R.id.mImg_update)
    ImageView mImgUpdate;
    @BindView(R.id.mpark)
    TextView mpark;
    @BindView(R.id.mitemId)
    TextView mitemId;
    @BindView(R.id.mdeviceId)
    TextView mdeviceId;
    @BindView(R.id.mcreattime)
    TextView mcreattime;
    @BindView(R.id.mtype)
    TextView mtype;
    /**
     * Holds the last parsed response; it is replaced each time a response arrives.
     */
    private DevicerentFaultDetailBean devicerentFaultDetailBean;
    private String faultId;
    @Override
    protected void initView() {
        setContentView(R.layout.guest_problems_info_activity);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        faultId = getIntent().getStringExtra("itemname");
        // The id sent to the server is the "faultId" extra; if that extra is absent,
        // getStringExtra returns null.
        faultId = getIntent().getStringExtra("faultId");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The navigation arrow only closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText("游客故障信息");
        get_faultInfo_by_faultId(this,faultId);
    }

public void  get_faultInfo_by_faultId( final Activity activity, String faultId){

    try {
        // The endpoint is selected by query parameters appended to the configured base URL.
        String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=faultDetail";
        JsonObjectRequest requestData = null;
        // Common builds the request body as a JSON string, which is then parsed into a JSONObject.
        // A JSONException from that parse is caught below, and then no request is sent.
        String data = Common.get_faultInfo_by_faultId("DevicerentFaultDetail",faultId);
        JSONObject jsonObject= new JSONObject(data);

        requestData = new JsonObjectRequest(Request.Method.POST, url,jsonObject , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("getMenuList", "getMenuList >>==" + response.toString());
                    // The Gson instance registers NullStringToEmptyAdapterFactory so that string
                    // fields are read through that adapter factory.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    devicerentFaultDetailBean =  gson.fromJson(String.valueOf(response),
                            DevicerentFaultDetailBean.class);
                    // Volley delivers this callback on the main thread, so the views can be
                    // updated directly. Each value is read through body and fault_detail, so a
                    // response without either makes these calls throw.
                    mpark.setText(devicerentFaultDetailBean.getBody().getFault_detail().getZoneName());
                    mitemId.setText(devicerentFaultDetailBean.getBody().getFault_detail().getItemName());
                    mdeviceId.setText(devicerentFaultDetailBean.getBody().getFault_detail().getDeviceId());
                    mcreattime.setText(devicerentFaultDetailBean.getBody().getFault_detail().getCreateTime());
                    mtype.setText(devicerentFaultDetailBean.getBody().getFault_detail().getFailureName());
                    addContent.setText(devicerentFaultDetailBean.getBody().getFault_detail().getFailureMsg());
                    // The image address is Common.MZouQWUrl with the image path from the response
                    // appended.
                    String url = Common.MZouQWUrl+devicerentFaultDetailBean.getBody().getFault_detail().getFailureImg();
                    // Passing null to placeholder and error leaves no drawable in the view while
                    // loading or on failure.
                    Glide.with(context).load(url).placeholder(null).error(null).into(mImgUpdate);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are handed to the shared handler with this
                    // activity.
                    Common.handlerErrorMessage(activity,error);
                }
            });
            // Enqueuing returns at once; the views are filled later by the listener above.
            MApplication.getInstance().addToRequestQueue(requestData);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
    /**
     * ButterKnife.bind runs only after the base class's onCreate has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

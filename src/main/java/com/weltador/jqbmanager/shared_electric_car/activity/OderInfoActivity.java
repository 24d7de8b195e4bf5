/*
 * Shows one rental order's details and runs the staff actions on it: billing, changing the rented
 * device, and editing the order after a password check. initData reads the order id and mode flags
 * from the launching intent, decides which buttons show, and calls get_oder_infobyId. That
 * method's reply fills the text views, caches the order, device, user and phone values in fields,
 * and enables or disables buttons by order status and by any recorded compensation. Each action
 * method shows the shared progress dialog, posts a JSON body through the application's Volley
 * queue and parses the reply into OderInfoBean; code "200" is success and every other code goes to
 * setWarning. In order mode, editing runs setPWD, sendPwd, setNotice, finishOder, setConfirm and
 * orderModify in that order, and successful actions reload the details.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.bean.OderInfoBean;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class OderInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    /**
     * finish is the ll_finish layout, a field kept apart from the Activity's finish() method by
     * Java's separate namespaces. The detail load hides it when any compensation value is
     * recorded, and sendPwd shows it again in mode "1".
     */
    @BindView(R.id.ll_finish)
    LinearLayout finish;

    /**
     * The views from mOrderId to mCost show the matching body fields of the detail reply word for
     * word; mStatus is the exception and shows a label looked up in the status array.
     */
    @BindView(R.id.mOrderId)
    TextView mOrderId;//订单号
    @BindView(R.id.mDeviceId)
    TextView mDeviceId;//设备号
    @BindView(R.id.mCreateTime)
    TextView mCreateTime;//创建时间
    @BindView(R.id.mName)
    TextView mName;//用户姓名
    @BindView(R.id.mPhone)
    TextView mPhone;//手机
    @BindView(R.id.mPayTime)
    TextView mPayTime;//支付时间
    @BindView(R.id.mStatus)
    TextView mStatus;//订单状态
    @BindView(R.id.mDeposit)
    TextView mDeposit;//保证金
    @BindView(R.id.mStartPrice)
    TextView mStartPrice;//起步价
    @BindView(R.id.mStepPrice)
    TextView mStepPrice;//阶段价
    @BindView(R.id.mTopPrice)
    TextView mTopPrice;//封顶价
    @BindView(R.id.mUsedTime)
    TextView mUsedTime;//已使用时长
    @BindView(R.id.mCost)
    TextView mCost;//费用
    @BindView(R.id.mTitle)
    TextView mTitle;
    /**
     * The three action buttons are hidden or relabelled by the launch mode in initData, then
     * enabled, disabled or restyled by the order status each time the details load.
     */
    @BindView(R.id.mBtnUpdateCar) //退换车
    Button mBtnUpdateCar;
    @BindView(R.id.mBtnCoast) //计费
    Button mBtnCoast;
    @BindView(R.id.mBtnUpdateOder) //订单编辑
    Button mBtnUpdateOder;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mMessage)
    EditText mMessage;
    /**
     * Spinner in the main layout; its listener in initData writes the shared type field, the same
     * field the edit dialog's spinner writes.
     */
    @BindView(R.id.typestatus)
    Spinner typestatus;

    /**
     * The refund and compensation views are filled only when the reply carries a non-empty value
     * for them, and their row containers below are toggled to match.
     */
    @BindView(R.id.refundTime)
    TextView refundTime;//退款时间
    @BindView(R.id.refund)
    TextView refund;//退款金额

    @BindView(R.id.compensateMark)
    TextView compensateMark;//类型说明
    @BindView(R.id.compensateType)
    TextView compensateType;//补偿类型
    @BindView(R.id.compensation)
    TextView compensation;//补偿/赔偿金额

    /**
     * Each row is set to GONE when its value is empty, so an absent refund or compensation takes
     * no space on screen.
     */
    @BindView(R.id.ll_refundTime)
    LinearLayout llRefundTime; //退款时间
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;//退款金额
    @BindView(R.id.ll_compensateMark)
    LinearLayout llCompensateMark;//说明
    @BindView(R.id.ll_compensateType)
    LinearLayout llCompensateType;//类型
    @BindView(R.id.ll_compensation)
    LinearLayout llCompensation;//金额

    /**
     * Launching intent, kept so initData can read its extras.
     */
    private Intent mIntent;
    /**
     * Order id from the "oderId" extra; it is the id used to load and reload the details and to
     * bill, while oder_ID holds the id the server returns.
     */
    private String oderId;
    private String itemName;
    /**
     * Item id from the "itemId" extra; it is sent with the password check, the order edit and the
     * device change.
     */
    private String iteID = "";
    /**
     * Order type from the "type" extra; it is read only in mode "0", to show or hide the
     * device-change button.
     */
    private String mType;
    /**
     * One progress dialog shared by all requests: each request method shows it before queuing, and
     * both the reply and error listeners dismiss it.
     */
    private CustomProgress mDialog;
    /**
     * Launch mode from the "mtag" extra: "0" is an order, "1" an activity, and "2" hides all three
     * action buttons.
     */
    private String tag;
    /**
     * Status labels from R.array.status, indexed by the numeric status the server returns.
     */
    private String[] status;

    //补偿类型列表
    private String[] typelist;
    //补偿类型
    private String type = "";
    /**
     * Builder reused by setPWD and setCarConfirm; each call replaces it before creating a new
     * dialog.
     */
    private AlertDialog.Builder builder;
    /**
     * Edit dialog opened by setConfirm; dismissed by orderModify's success and error handlers and
     * by setWarning's general branch.
     */
    private AlertDialog update_dialog;


    @Override
    protected void initView() {
        // The layout has to be in place before ButterKnife.bind can find the views it binds.
        setContentView(R.layout.oder_info_activity);
    }

    @Override
    protected void initData(Bundle state) {
        // Both arrays are loaded before any request starts, because the detail reply indexes
        // status and both spinner listeners index typelist.
        status = getResources().getStringArray(R.array.status);
        typelist = getResources().getStringArray(R.array.type);
        mIntent = getIntent();
        // getStringExtra returns null for an absent extra; tag is compared with equals directly
        // below, so the launching intent has to supply "mtag".
        oderId = mIntent.getStringExtra("oderId");
        itemName = mIntent.getStringExtra("itemName");
        iteID = mIntent.getStringExtra("itemId");
        mType = mIntent.getStringExtra("type");
        tag = mIntent.getStringExtra("mtag");
        // Mode "0" shows the device-change button when type is "1" and hides it when type is "2";
        // any other type, including none, keeps the layout's own visibility.
        if (tag.equals("0")) {//订单

            if (mType != null) {
                if (mType.equals("1")) {
                    mBtnUpdateCar.setVisibility(View.VISIBLE);
                } else if (mType.equals("2")) {
                    mBtnUpdateCar.setVisibility(View.GONE);
                }
            }

        } else if (tag.equals("1")) {//活动
            // Mode "1" hides device change and relabels the other two buttons; onViewClicked
            // routes by view id, so those buttons still run billing and the password-gated edit.
            mBtnUpdateCar.setVisibility(View.GONE);
            mBtnCoast.setText("订单清算");
            mBtnUpdateOder.setText("赔/补偿编辑");

        } else if (tag.equals("2")) {
            // Mode "2" hides all three actions, leaving a read-only detail screen.
            mBtnUpdateCar.setVisibility(View.GONE);
            mBtnCoast.setVisibility(View.GONE);
            mBtnUpdateOder.setVisibility(View.GONE);
        }


        mTitle.setText("订单详情");
        // Creates the progress instance that every request reuses through mDialog, then closes it
        // at once so nothing spins until a request actually starts.
        mDialog = CustomProgress.show(OderInfoActivity.this, "加载中...", true, null);
        mDialog.dismiss();
        // The toolbar's back arrow only closes this screen.
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load starts here; the spinner listener set below is in place before any reply,
        // since Volley delivers replies later on the main thread.
        get_oder_infobyId(oderId);

        // Maps the chosen label to the type code sent with an order edit: "补偿" gives "1" and "赔偿"
        // gives "2". Any other label leaves the previous type, which starts as an empty string.
        typestatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (typelist[position].equals("补偿")) {
                    type = "1";
                } else if (typelist[position].equals("赔偿")) {
                    type = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Copies of the user name, order id, device id and phone from the last detail reply;
     * finishOder passes them to setConfirm so the edit dialog can show them.
     */
    private String _muserName = "";
    private String _moderid = "";
    private String _deviceid = "";
    private String _userphone = "";

    //根据ID
    public void get_oder_infobyId(String orderId) {
        // Loads one order's details: shows the progress dialog, posts the body that Common builds
        // for the given id, and on reply fills the views, caches ids and sets button states. It
        // runs at start and again after each successful action or confirmed warning, so every
        // reload re-applies all the visibility and enable rules below.
        try {

            mDialog.show();
            // The base URL comes from CONFIG and the query string picks the activated-order-info
            // action; the other request methods differ only in the action name and the body.
            final String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=activatedOrderInfo";

            // Common returns the body as a JSON string; if it is not valid JSON, the JSONException
            // is caught below and printed and no request is queued.
            String UrlParams = Common.get_Oder_Info_By_Id("DevicerentActivatedOrderInfo", orderId);

            Log.e("get_oder_infobyId", "mObj  == " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    // The progress dialog is closed first, so it closes for every code, including
                    // those routed to setWarning.
                    mDialog.dismiss();
                    Log.e("get_oder_infobyId", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        // The reply object is turned back into text and mapped with Gson onto
                        // OderInfoBean; only the code, description and body getters are read
                        // afterwards.
                        OderInfoBean _bean = gson.fromJson(String.valueOf(mObj), OderInfoBean.class);
                        // Only "200" fills the screen. Every other code, listed or not, ends in
                        // setWarning, so the listed cases behave exactly like default.
                        switch (_bean.getCode()) {
                            case "200":

                                // Body values are cached twice: _moderid, _deviceid, _muserName
                                // and _userphone feed setConfirm, while device_ID and oder_ID feed
                                // the device-change dialog and the finish, edit and change
                                // requests.
                                _moderid = _bean.getBody().getOrderId();
                                _deviceid = _bean.getBody().getDeviceId();
                                _muserName = _bean.getBody().getName();
                                mOrderId.setText(_bean.getBody().getOrderId());
                                device_ID = _bean.getBody().getDeviceId();
                                oder_ID = _bean.getBody().getOrderId();
                                _userphone = _bean.getBody().getPhone();
                                mDeviceId.setText(_bean.getBody().getDeviceId());
                                mCreateTime.setText(_bean.getBody().getCreateTime());
                                mName.setText(_bean.getBody().getName());
                                mPhone.setText(_bean.getBody().getPhone());
                                mPayTime.setText(_bean.getBody().getPayTime());
                                // A null status skips the label and, in the else branch, disables
                                // all three buttons with the bg_button_false style, the same
                                // result as status "5".
                                if (_bean.getBody().getStatus() != null) {

                                    Log.e("getStatus", "getStatus  " + _bean.getBody().getStatus());
                                    // The status text indexes the label array directly: status "3"
                                    // shows status[3]. The value has to parse as an int and lie
                                    // inside the array's bounds.
                                    mStatus.setText(status[Integer.valueOf(_bean.getBody().getStatus())]);


                                    // Status "5" disables with bg_button_false, "3" and "4"
                                    // disable with item_bg_false, and "2" is the only value that
                                    // enables the buttons. Any other value keeps the enable state
                                    // and background the buttons already had.
                                    if (_bean.getBody().getStatus().equals("5")) {
                                        mBtnUpdateCar.setBackgroundResource(R.drawable.bg_button_false);
                                        mBtnUpdateCar.setEnabled(false);
                                        mBtnCoast.setBackgroundResource(R.drawable.bg_button_false);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                        mBtnCoast.setEnabled(false);
                                        mBtnUpdateOder.setEnabled(false);
                                    } else if (_bean.getBody().getStatus().equals("3")) {
                                        mBtnUpdateCar.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnCoast.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnUpdateCar.setEnabled(false);
                                        mBtnCoast.setEnabled(false);
                                        mBtnUpdateOder.setEnabled(false);
                                    } else if (_bean.getBody().getStatus().equals("2")) {
                                        // Status "2" sets all three buttons enabled with
                                        // shape_popup_view, which also undoes a disabled state
                                        // left by an earlier load of this screen.
                                        Log.e("xxxx", "xxxxx>>>><<<<");
                                        mBtnUpdateCar.setBackgroundResource(R.drawable.shape_popup_view);
                                        mBtnCoast.setBackgroundResource(R.drawable.shape_popup_view);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.shape_popup_view);
                                        mBtnUpdateCar.setEnabled(true);
                                        mBtnCoast.setEnabled(true);
                                        mBtnUpdateOder.setEnabled(true);
                                    } else if (_bean.getBody().getStatus().equals("4")) {
                                        mBtnUpdateCar.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnUpdateCar.setEnabled(false);
                                        mBtnCoast.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.item_bg_false);
                                        mBtnCoast.setEnabled(false);
                                        mBtnUpdateOder.setEnabled(false);

                                    }

                                } else {
                                    mBtnUpdateCar.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateCar.setEnabled(false);
                                    mBtnCoast.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnCoast.setEnabled(false);
                                    mBtnUpdateOder.setEnabled(false);
                                }


                                // Price, usage and cost strings are shown as sent, with no unit or
                                // currency added here.
                                mDeposit.setText(_bean.getBody().getDeposit());
                                mStartPrice.setText(_bean.getBody().getStartPrice());
                                mStepPrice.setText(_bean.getBody().getStepPrice());
                                mTopPrice.setText(_bean.getBody().getTopPrice());
                                mUsedTime.setText(_bean.getBody().getUsedTime());
                                mCost.setText(_bean.getBody().getCost());


                                // These compensation checks run after the status block, so a
                                // recorded compensation type, note or amount disables the edit
                                // button even when status "2" has just enabled it, and also hides
                                // the ll_finish layout.
                                if ((_bean.getBody().getCompensateType() != null) && !TextUtils.isEmpty(_bean.getBody().getCompensateType())) {
                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  111");
                                    finish.setVisibility(View.GONE);
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    // A type of "1" shows "补偿"; any other non-empty value shows
                                    // "赔偿".
                                    if (_bean.getBody().getCompensateType().equals("1")) {
                                        compensateType.setText("补偿");
                                    } else {//2
                                        compensateType.setText("赔偿");
                                    }
                                    llCompensateType.setVisibility(View.VISIBLE);
                                } else {
                                    isOK = "1";
                                    isSU = "1";
                                    llCompensateType.setVisibility(View.GONE);
                                }

                                // The note check follows the same rule: a non-empty note hides
                                // ll_finish, disables the edit button and shows the note row.
                                if (_bean.getBody().getCompensateMark() != null && !TextUtils.isEmpty(_bean.getBody().getCompensateMark())) {
                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  222");
                                    finish.setVisibility(View.GONE);
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    compensateMark.setText(_bean.getBody().getCompensateMark());
                                    llCompensateMark.setVisibility(View.VISIBLE);
                                } else {
                                    llCompensateMark.setVisibility(View.GONE);
                                    isOK = "1";
                                    isSU = "1";
                                }

                                // A non-empty compensation amount likewise disables editing and
                                // shows the amount row; when all three compensation values are
                                // empty, the edit button keeps the state the status block gave it.
                                if (_bean.getBody().getCompensation() != null && !TextUtils.isEmpty(_bean.getBody().getCompensation())) {
                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  333");
                                    finish.setVisibility(View.GONE);
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    compensation.setText(_bean.getBody().getCompensation());
                                    llCompensation.setVisibility(View.VISIBLE);
                                } else {
                                    llCompensation.setVisibility(View.GONE);
                                    isOK = "1";
                                    isOK = "1";
                                }

                                // The refund amount and refund time rows are independent: each
                                // appears only when its own value is non-empty, so an amount with
                                // no time shows one row.
                                if ((_bean.getBody().getRefund() != null) && !TextUtils.isEmpty(_bean.getBody().getRefund())) {
                                    llRefund.setVisibility(View.VISIBLE);

                                    refund.setText(_bean.getBody().getRefund());
                                } else {
                                    llRefund.setVisibility(View.GONE);
                                }

                                if ((_bean.getBody().getRefundTime() != null) && !TextUtils.isEmpty(_bean.getBody().getRefundTime())) {
                                    llRefundTime.setVisibility(View.VISIBLE);

                                    refundTime.setText(_bean.getBody().getRefundTime());
                                } else {
                                    llRefundTime.setVisibility(View.GONE);
                                }
                                break;
                            case "100":
                                setWarning(_bean);
                                break;
                            case "101":
                                setWarning(_bean);
                                break;
                            case "102":
                                setWarning(_bean);
                                break;
                            case "103":
                                setWarning(_bean);
                                break;
                            case "403":
                                setWarning(_bean);
                                break;
                            case "405":
                                setWarning(_bean);
                                break;
                            case "408":
                                setWarning(_bean);
                                break;
                            case "407":
                                setWarning(_bean);
                                break;
                            default:
                                setWarning(_bean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP failure only a generic alert is shown; no views or
                    // cached ids change, so the screen keeps the previous load's values.
                    mDialog.dismiss();
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            });
            // Queued on the application's shared Volley queue; this method returns before any view
            // is filled, since the listeners run when the reply arrives.
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Routes the three action buttons by view id: billing posts at once, device change opens its
     * dialog, and order edit opens the password dialog first. Disabled buttons receive no clicks,
     * so the status rules in get_oder_infobyId decide which of these can run.
     */
    @OnClick({R.id.mBtnUpdateCar, R.id.mBtnCoast, R.id.mBtnUpdateOder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnCoast:  //计费
                // Billing uses the intent's oderId, not the server's oder_ID that the other
                // actions use.
                coast_Oder(oderId);
                break;
            case R.id.mBtnUpdateCar://退换车
                setCarConfirm();
                break;
            case R.id.mBtnUpdateOder: //订单编辑
                setPWD();
                break;
        }
    }

    /**
     * Device and order ids from the last successful detail load; they stay empty until then, so
     * the device-change dialog opened before the first reply shows blank ids.
     */
    private String device_ID = "";
    private String oder_ID = "";

    //订单信息
    private String isOK = "1";
    /**
     * isOK above and isSU are set to "2" when a compensation check finds a value and to "1" when
     * it does not; later checks in the detail reply overwrite earlier ones.
     */
    private String isSU = "1";

    /**
     * Opens the non-cancelable edit dialog after an order is finished. It shows deposit and cost
     * from the finish reply plus the cached user, order, device and phone, and its submit sends
     * orderModify with iteID, oder_ID, the shared type, and the typed amount and reason.
     */
    public void setConfirm(final String Deposit, String Cost, final String user, final String aid,
                           final String did, final String uphone) {
        // Each call builds a new dialog and stores it in update_dialog, replacing the reference to
        // any earlier one.
        update_dialog = new AlertDialog.Builder(this).create();
        View  view_ = LayoutInflater.from(this)
                .inflate(R.layout.item_oder_info_activity, null, false);
        // This local spinner shadows the activity's typestatus field; both listeners write the
        // same type field, so whichever spinner changed last decides the type that is sent.
        Spinner typestatus = (Spinner) view_.findViewById(R.id.projectID);

        typestatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (typelist[position].equals("补偿")) {
                    type = "1";
                } else if (typelist[position].equals("赔偿")) {
                    type = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //金额与修改原因
        final EditText mCompensation = (EditText) view_.findViewById(R.id.mCompensation);
        // Amount and reason inputs; both are required on submit.
        final EditText mMsg = (EditText) view_.findViewById(R.id.mMsg);
        //提交按钮
        Button button = (Button) view_.findViewById(R.id.mSend_Date);
        // The local mDeposit also shadows the activity field of that name and refers only to the
        // dialog's own view.
        TextView mDeposit = (TextView) view_.findViewById(R.id.mDeposit);
        TextView userName = (TextView) view_.findViewById(R.id.userName);
        TextView oderNum = (TextView) view_.findViewById(R.id.oderNum);
        TextView deviceNum = (TextView) view_.findViewById(R.id.deviceNum);
        TextView userphone = (TextView) view_.findViewById(R.id.userphone);

        userName.setText(user);
        oderNum.setText(aid);
        deviceNum.setText(did);
        userphone.setText(uphone);


        // Deposit and cost come from the finish reply, not from the loaded details; a deposit of
        // "99" shows as "押金：99 元".
        mDeposit.setText("押金：" + Deposit + " 元");

        // The phone row is set again from the cached _userphone, which is also what finishOder
        // passes in as uphone.
        userphone.setText(_userphone);

        // mDepost is the dialog layout's mCost view and shows the used cost.
        TextView mDepost = (TextView) view_.findViewById(R.id.mCost);
        mDepost.setText("已使用：" + Cost + " 元");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are checked after trimming, so blank text is rejected, yet the
                // untrimmed texts are what get sent; any other text passes.
                if (TextUtils.isEmpty(mCompensation.getText().toString().trim())) {
                    Toast.makeText(OderInfoActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mMsg.getText().toString().trim())) {
                    Toast.makeText(OderInfoActivity.this, "请输入修改原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // type is still "" if neither spinner listener has set it.
                orderModify(iteID, oder_ID, type, mCompensation.getText().toString(), mMsg.getText().toString());
            }
        });

        // The dialog is closed only by code, so it stays up while orderModify runs and after a
        // failed validation toast.
        update_dialog.setView(view_);
        //设置点击外部不可取消
        update_dialog.setCancelable(false);
        update_dialog.show();
    }

    private AlertDialog pwdDialog;

    /**
     * Opens the password dialog that gates order editing: the close button only dismisses it, and
     * submit sends a non-empty password with iteID to sendPwd. It stays open during the check and
     * is closed by sendPwd's success branch or by setWarning.
     */
    public void setPWD() {
        // builder and pwdDialog are replaced on every call; setNotice, sendPwd and setWarning
        // close the dialog through pwdDialog, so they reach only the newest one.
        builder = new AlertDialog.Builder(this);
        pwdDialog = builder.create();
        View view = LayoutInflater.from(this).inflate(R.layout.item_oder_password, null, false);
        // AccountInputView exposes its EditText through getEtAccount; the text is sent untrimmed,
        // so only an empty field is rejected.
        final AccountInputView pwd = (AccountInputView) view.findViewById(R.id.mPassword);
        Button button = (Button) view.findViewById(R.id.mSendPwd);
        ImageButton mFinish = (ImageButton) view.findViewById(R.id.mFinish);
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(pwd.getEtAccount().getText().toString())) {
                    Toast.makeText(OderInfoActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendPwd(pwd.getEtAccount().getText().toString(), iteID);
            }
        });
        pwdDialog.setView(view);
        pwdDialog.show();

    }

    //提示订单修改会结束相应订单
    public void setNotice() {
        // Asks for confirmation before ending the order. Continue calls finishOder with the
        // server's oder_ID; cancel closes the alert and the password dialog if one exists, and
        // nothing is sent.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("订单修改会结束相应订单，是否继续？")
                .setConfirmText("继续")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finishOder(oder_ID);
                    }
                })
                .setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Device-change dialog from setCarConfirm; besides its own close button and changeCarByUser's
     * success, the error handlers of finishOder, orderModify and coast_Oder and setWarning's
     * general branch close it.
     */
    private AlertDialog dialog;

    //更换车辆
    public void setCarConfirm() {
        // Opens a non-cancelable device-change dialog showing the cached device and order ids.
        // Submit needs a new device number and a reason, then calls changeCarByUser, which closes
        // this dialog only on success.
        builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        View view_car = LayoutInflater.from(this)
                .inflate(R.layout.item_car_update_oderinfoactivity, null, false);
        TextView mDevierId = (TextView) view_car.findViewById(R.id.mDevierId);
        TextView mOderId = (TextView) view_car.findViewById(R.id.mOderId);
        final EditText mNewCarId = (EditText) view_car.findViewById(R.id.mNewCarId);
        final EditText mMark = (EditText) view_car.findViewById(R.id.mMark);
        final Button button = (Button) view_car.findViewById(R.id.mChangeCar);
        ImageButton mChangeCarIB = (ImageButton) view_car.findViewById(R.id.mChangeCarIB);
        mChangeCarIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mDevierId.setText(device_ID);
        mOderId.setText(oder_ID);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are checked without trimming, so a field holding only spaces passes.
                if (TextUtils.isEmpty(mNewCarId.getText().toString())) {
                    Toast.makeText(OderInfoActivity.this, "请输入新的设备编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mMark.getText().toString())) {
                    Toast.makeText(OderInfoActivity.this, "请输入更换原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // iteID goes in as the projectID parameter, and the order id is the server's
                // oder_ID.
                changeCarByUser(iteID, mNewCarId.getText().toString(), mMark.getText().toString(), oder_ID);
            }
        });
        dialog.setView(view_car);
        //设置点击外部不可取消
        dialog.setCancelable(false);
        dialog.show();
    }


    //结束订单
    public void finishOder(String aID) {
        // Ends the given order on the server. On "200" it shows a toast and chains into setConfirm
        // with the deposit and cost from this reply, so the edit dialog is opened only after a
        // finish succeeds; other codes go to setWarning.
        try {

            mDialog.show();
            final String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=finishOrder";

            // The body comes from set_Oder_Info_By_Id, which coast_Oder also uses with its own
            // action name.
            String UrlParams = Common.set_Oder_Info_By_Id("DevicerentFinishOrder", aID);
            Log.e("finishOder", "finishOder  " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);

            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mAObj) {

                    mDialog.dismiss();
                    Log.e("finishOder", "finishOder Request  == " + mAObj.toString());
                    if (mAObj != null) {
                        Gson gson = new Gson();
                        OderInfoBean _abean = gson.fromJson(String.valueOf(mAObj), OderInfoBean.class);

                        switch (_abean.getCode()) {
                            case "200":

                                // The toast names oder_ID, the server's id from the last detail
                                // load, which is the id setNotice passed in.
                                Toast.makeText(OderInfoActivity.this, "订单编号：" + oder_ID + "已经结束", Toast.LENGTH_SHORT).show();
                                setConfirm(_abean.getBody().getDeposit(), _abean.getBody().getCost(),
                                        _muserName, _moderid, _deviceid, _userphone);


                                break;
                            case "100":
                                setWarning(_abean);
                                break;
                            case "101":
                                setWarning(_abean);
                                break;
                            case "102":
                                setWarning(_abean);
                                break;
                            case "103":
                                setWarning(_abean);
                                break;
                            case "403":
                                setWarning(_abean);
                                break;
                            case "405":
                                setWarning(_abean);
                                break;
                            case "408":
                                setWarning(_abean);
                                break;
                            case "407":
                                setWarning(_abean);
                                break;
                            default:
                                setWarning(_abean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    // A failure closes the device-change dialog if one exists, besides the
                    // progress dialog and the warning alert.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //订单编辑
    public void orderModify(String iteid, String oderid, String type, String compensation, String message) {

        // Posts the compensation edit: item id, order id, type code ("1" or "2" from the spinner),
        // amount and reason. On "200" it closes the edit dialog and shows a success alert whose
        // confirm reloads the details; if the reloaded reply carries compensation values, the edit
        // button ends up disabled.
        try {
            mDialog.show();
            final String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=orderModify";
            // set_Order_Modify_Value builds the body from the action name and the five values in
            // this order.
            String UrlParams = Common.set_Order_Modify_Value("DevicerentOrderModify",
                    iteid,
                    oderid,
                    type,
                    compensation,
                    message);


            Log.e("orderModify", "orderModify  " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mAObj) {
                    mDialog.dismiss();
                    Log.e("orderModify", "mObj  == " + mAObj.toString());
                    if (mAObj != null) {
                        Gson gson = new Gson();
                        OderInfoBean _abean = gson.fromJson(String.valueOf(mAObj), OderInfoBean.class);
                        switch (_abean.getCode()) {
                            case "200":
                                // update_dialog is null only if setConfirm never ran, which the
                                // null check guards against.
                                if (update_dialog != null) {
                                    update_dialog.dismiss();
                                }
                                new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                // The reload uses the intent's oderId, the same id
                                                // the screen was opened with.
                                                get_oder_infobyId(oderId);
                                            }
                                        })
                                        .show();
                                break;
                            case "100":
                                setWarning(_abean);
                                break;
                            case "101":
                                setWarning(_abean);
                                break;
                            case "102":
                                setWarning(_abean);
                                break;
                            case "103":
                                setWarning(_abean);
                                break;
                            case "403":
                                setWarning(_abean);
                                break;
                            case "405":
                                setWarning(_abean);
                                break;
                            case "408":
                                setWarning(_abean);
                                break;
                            case "407":
                                setWarning(_abean);
                                break;
                            default:
                                setWarning(_abean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    // Failure closes both the device-change and the edit dialog, so the typed
                    // amount and reason are lost; reaching the edit dialog again goes through the
                    // password, notice and finish steps.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (update_dialog != null) {
                        update_dialog.dismiss();
                    }
                    // getLocalizedMessage can be null for a Volley error, so it is trimmed only
                    // when present.
                    String errorMessage = error.getLocalizedMessage();
                    Log.e("orderModify", "mObj  == " + (errorMessage != null ? errorMessage.trim() : null));
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //计费
    public void coast_Oder(String aID) {
        // Posts the billing action for the given id. On "200" it shows a success alert whose
        // confirm reloads the details, so the updated cost and status appear; other codes go to
        // setWarning.
        try {

            mDialog.show();
            final String url_ = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=accountOrder";

            // Same body builder as finishOder, with the billing action name.
            String UrlParams = Common.set_Oder_Info_By_Id("DevicerentAccountOrder", aID);
            Log.e("coast_Oder", "coast_Oder  " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);

            final JsonObjectRequest _request = new JsonObjectRequest(Request.Method.POST,
                    url_, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mAObj) {
                    mDialog.dismiss();
                    Log.e("coast_Oder", "mObj  == " + mAObj.toString());
                    if (mAObj != null) {
                        Gson gson = new Gson();
                        OderInfoBean _abean = gson.fromJson(String.valueOf(mAObj), OderInfoBean.class);

                        switch (_abean.getCode()) {
                            case "200":

                                new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                get_oder_infobyId(oderId);
                                            }
                                        })
                                        .show();


                                break;
                            case "100":
                                setWarning(_abean);
                                break;
                            case "101":
                                setWarning(_abean);
                                break;
                            case "102":
                                setWarning(_abean);
                                break;
                            case "103":
                                setWarning(_abean);
                                break;
                            case "403":
                                setWarning(_abean);
                                break;
                            case "405":
                                setWarning(_abean);
                                break;
                            case "408":
                                setWarning(_abean);
                                break;
                            case "407":
                                setWarning(_abean);
                                break;
                            default:
                                setWarning(_abean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Log.e("coast_Oder_error", "");
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求失败！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(_request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //所有的提示框
    public void setWarning(final OderInfoBean bean) {
        // Shows the server description and code for every non-200 reply and acts on confirm. "302"
        // and "303" open LoginActivity and close this screen; "516" and "517" close only the alert
        // and the password dialog; all other codes close every open dialog and reload the details.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() + "\n" + "异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // For code "303" the alert shows the description, a line break, then
                        // "异常提示码: 303", and confirm leads to the login screen.
                        if (bean.getCode().equals("302")) {
                            Intent intent = new Intent(OderInfoActivity.this,
                                    LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent(OderInfoActivity.this,
                                    LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("517")) {
                            // Returning here skips the reload, so the loaded values and button
                            // states stay as they were and the user remains on this screen.
                            sweetAlertDialog.dismiss();

                            if (pwdDialog != null) {
                                pwdDialog.dismiss();
                            }
                            return;
                        } else if (bean.getCode().equals("516")) {
                            sweetAlertDialog.dismiss();

                            if (pwdDialog != null) {
                                pwdDialog.dismiss();
                            }
                            return;
                        }
                        // General branch: each dialog reference is checked for null, since only
                        // the flows the user opened have created one.
                        sweetAlertDialog.dismiss();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }
                        if (update_dialog != null) {
                            update_dialog.dismiss();
                        }
                        // The reload also runs when the failed request was the detail load itself,
                        // so confirming such a warning retries the load.
                        get_oder_infobyId(oderId);
                    }
                })
                .show();


    }


    //更换车辆
    public void changeCarByUser(String projectID, String deviceID, String changeRemark, String oderID) {
        // Posts a device change: item id, new device number, reason and order id. On "200" it
        // closes the change dialog and shows a success alert whose confirm reloads the details;
        // other codes go to setWarning.
        try {

            mDialog.show();
            final String url_ = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceChange";

            // changeCarByUser in Common builds the body from the action name and the four values
            // in this order.
            String UrlParams = Common.changeCarByUser("DevicerentDeviceChange",
                    projectID,
                    deviceID,
                    changeRemark,
                    oderID);
            Log.e("coast_Oder", "coast_Oder  " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);

            final JsonObjectRequest _request = new JsonObjectRequest(Request.Method.POST, url_,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mAObj) {
                    mDialog.dismiss();
                    Log.e("coast_Oder", "mObj  == " + mAObj.toString());
                    if (mAObj != null) {
                        Gson gson = new Gson();
                        OderInfoBean _abean = gson.fromJson(String.valueOf(mAObj), OderInfoBean.class);

                        switch (_abean.getCode()) {
                            case "200":

                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                get_oder_infobyId(oderId);
                                            }
                                        })
                                        .show();


                                break;
                            case "100":
                                setWarning(_abean);
                                break;
                            case "101":
                                setWarning(_abean);
                                break;
                            case "102":
                                setWarning(_abean);
                                break;
                            case "103":
                                setWarning(_abean);
                                break;
                            case "403":
                                setWarning(_abean);
                                break;
                            case "405":
                                setWarning(_abean);
                                break;
                            case "408":
                                setWarning(_abean);
                                break;
                            case "407":
                                setWarning(_abean);
                                break;
                            default:
                                setWarning(_abean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the change dialog stays open with its inputs, so the user can
                    // submit again.
                    mDialog.dismiss();
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(_request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发送密码
    public void sendPwd(String pwd, final String itemId) {
        // Checks the management password for the item. On "200" it closes the password dialog and
        // continues by mode: "1" reveals ll_finish and asks the user to edit, "0" moves on to
        // setNotice, and any other mode only shows the success toast.
        try {


            mDialog.show();
            final String url_ = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=manage";

            // Common.sendPwd builds the body from the action name, the item id and the password.
            String UrlParams = Common.sendPwd("DevicerentManage",
                    itemId,
                    pwd);
            Log.e("sendPwd", "sendPwd  " + UrlParams);
            JSONObject jsonObject = new JSONObject(UrlParams);


            final JsonObjectRequest _request = new JsonObjectRequest(Request.Method.POST, url_,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mAObj) {
                    mDialog.dismiss();
                    Log.e("sendPwd", "mObj  == " + mAObj.toString());
                    if (mAObj != null) {
                        Gson gson = new Gson();
                        OderInfoBean _abean = gson.fromJson(String.valueOf(mAObj), OderInfoBean.class);

                        switch (_abean.getCode()) {
                            case "200":

                                if (pwdDialog != null) {
                                    pwdDialog.dismiss();
                                }
                                // tag is the launch mode read in initData; mode "1" reveals the
                                // ll_finish layout, which the detail load hides whenever
                                // compensation is recorded.
                                if (tag.equals("1")) {//活动
                                    finish.setVisibility(View.VISIBLE);
                                    Toast.makeText(OderInfoActivity.this, "请修改", Toast.LENGTH_SHORT).show();
                                } else if (tag.equals("0")) {//订单
                                    setNotice();
                                }
                                // This toast shows in every mode after the branch above, so mode
                                // "1" shows two toasts in a row.
                                Toast.makeText(OderInfoActivity.this, "验证成功", Toast.LENGTH_SHORT).show();

                                break;
                            case "100":
                                setWarning(_abean);
                                break;
                            case "101":
                                setWarning(_abean);
                                break;
                            case "102":
                                setWarning(_abean);
                                break;
                            case "103":
                                setWarning(_abean);
                                break;
                            case "403":
                                setWarning(_abean);
                                break;
                            case "405":
                                setWarning(_abean);
                                break;
                            case "408":
                                setWarning(_abean);
                                break;
                            case "407":
                                setWarning(_abean);
                                break;
                            default:
                                setWarning(_abean);
                                break;
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the password dialog stays open, so the password can be sent
                    // again.
                    mDialog.dismiss();
                    new SweetAlertDialog(OderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(_request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onCreate runs first; ButterKnife.bind then reads the current content view, so the
     * layout has to be set before that line for the fields and onViewClicked to be wired.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

}

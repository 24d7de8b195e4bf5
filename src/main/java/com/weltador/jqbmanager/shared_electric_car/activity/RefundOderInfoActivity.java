/*
 * Shows one rental order fetched from the server and lets the operator settle it or, after a
 * password check, record a compensation change on it. initData reads the order id from the
 * launching intent and calls get_oder_infobyId. That method's Volley response fills the views,
 * caches order values in fields, and shows or disables the buttons according to the order status.
 * The title menu runs setPWD, sendPwd, setConfirm and orderModify in that order, and the settle
 * button runs orderRefund. Every non-200 reply goes to setWarning, and all requests share the
 * mDialog progress indicator.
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

/**
 * View fields are filled by ButterKnife in onCreate, and the three clickable controls are routed
 * through the id-based handler onViewClicked.
 */
public class RefundOderInfoActivity extends BaseActivity {
    /**
     * Order id from the intent extra "oderId". Every refetch and the settle request use this
     * value, not the id returned by the server.
     */
    private String oderId;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mOrderId)
    TextView mOrderId;
    @BindView(R.id.mDeviceId)
    TextView mDeviceId;
    @BindView(R.id.mCreateTime)
    TextView mCreateTime;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mPayTime)
    TextView mPayTime;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mDeposit)
    TextView mDeposit;
    @BindView(R.id.mStartPrice)
    TextView mStartPrice;
    @BindView(R.id.mStepPrice)
    TextView mStepPrice;
    @BindView(R.id.mTopPrice)
    TextView mTopPrice;
    @BindView(R.id.mUsedTime)
    TextView mUsedTime;
    @BindView(R.id.mCost)
    TextView mCost;
    /**
     * Settle button. Clicking it sends orderRefund, and get_oder_infobyId sets its visibility,
     * background and enabled state from the order status.
     */
    @BindView(R.id.mBtnCoast)
    Button mBtnCoast;
    /**
     * Enabled only for status "2". Any non-empty compensation field in a fetch disables it again.
     */
    @BindView(R.id.mBtnUpdateOder)
    Button mBtnUpdateOder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_title)
    Button rightTitle;
    /**
     * Notice text. It is made visible only for status "3", with a message that depends on whether
     * a compensation type is already recorded.
     */
    @BindView(R.id.mNoticeShow)
    TextView mNoticeShow;
    /**
     * Title menu text that starts the password check. Only status "3" without a compensation type
     * makes it visible.
     */
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.compensateType)
    TextView compensateType;
    /**
     * Each ll_ row wraps one optional server field and is hidden when that field comes back empty.
     */
    @BindView(R.id.ll_compensateType)
    LinearLayout llCompensateType;
    @BindView(R.id.compensateMark)
    TextView compensateMark;
    @BindView(R.id.ll_compensateMark)
    LinearLayout llCompensateMark;
    @BindView(R.id.compensation)
    TextView compensation;
    @BindView(R.id.ll_compensation)
    LinearLayout llCompensation;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.refundTime)
    TextView refundTime;
    @BindView(R.id.ll_refundTime)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    /**
     * device_ID and oder_ID copy the ids from the last successful fetch. orderModify sends
     * oder_ID, not the intent's oderId.
     */
    private String device_ID = "";
    private String oder_ID = "";
    /**
     * Single progress dialog shared by all four requests. Each request shows it before queueing,
     * and both listeners of each request dismiss it.
     */
    private CustomProgress mDialog;
    private String itemName;
    private String tag;
    /**
     * Item id from the intent extra "itemId". It is sent with both the password check and the
     * modify request.
     */
    private String iteID = "";
    private String mType;
    /**
     * Compensation type code sent by orderModify: "1" or "2", depending on which of the two type
     * labels a spinner last reported. It stays "" until one of them reports a match.
     */
    private String type = "";

    /**
     * Set to "2" in get_oder_infobyId whenever a returned compensation field is non-empty.
     */
    private String isOK = "1";
    private String isSU = "1";
    /**
     * Values cached from the last fetch that returned code 200, so setConfirm can show them after
     * the password check. They remain empty strings until such a fetch arrives.
     */
    private String _muserName = "";
    private String _moderid = "";
    private String _deviceid = "";
    private String _userphone = "";
    private String _deposit = "";
    private String _cost = "";

    @Override
    protected void initView() {
        setContentView(R.layout.refund_oder_info_activity);
    }

    /**
     * The saved state bundle is not read. All input comes from the launching intent's extras.
     */
    @Override

    protected void initData(Bundle savedInstanceState) {
        // status is indexed by the numeric order status from the server. typelist turns a spinner
        // position into one of the two compensation labels.
        status = getResources().getStringArray(R.array.status);
        typelist = getResources().getStringArray(R.array.type);
        mIntent = getIntent();

        // Extras are read by key. A missing "oderId" leaves oderId null, and that null is then
        // passed to every fetch and to orderRefund.
        oderId = mIntent.getStringExtra("oderId");
        itemName = mIntent.getStringExtra("itemName");//itemName
        iteID = mIntent.getStringExtra("itemId");//itemId
        mType = mIntent.getStringExtra("type");


        mTitle.setText("订单详情");
        // Creating the progress dialog and dismissing it at once leaves a ready instance, so each
        // request method only has to call mDialog.show() before queueing.
        mDialog = CustomProgress.show(this, "加载中...", true, null);
        mDialog.dismiss();
        // The navigation icon only finishes the activity. No result is returned to the caller.
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundOderInfoActivity.this.finish();
            }
        });
        // The fetch is asynchronous, so the views keep their layout defaults until the response
        // arrives.
        get_oder_infobyId(oderId);
        // This page spinner writes the same type field as the spinner in setConfirm, so whichever
        // reports a selection last decides what orderModify sends. A label matching neither string
        // leaves type unchanged.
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
     * Both spinner listeners index typelist by position, so the spinners' entries must line up
     * with R.array.type.
     */
    private String[] status;
    private String[] typelist;

    /**
     * Page-level compensation type spinner. Its listener is attached in initData.
     */
    @BindView(R.id.typestatus)
    Spinner typestatus;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mMessage)
    EditText mMessage;

    /**
     * 根据订单号查看订单详情
     *
     * @param orderId
     */
    public void get_oder_infobyId(String orderId) {
        // If parsing the body built by Common throws a JSONException, the exception is only
        // printed and no request is queued.
        try {
            mDialog.show();
            // The endpoint is selected by query parameters appended to the configured base URL.
            // The other three requests use the same pattern with a different action.
            String                   url     = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=activatedOrderInfo";
            String                   json    = Common.get_Oder_Info_By_Id("DevicerentActivatedOrderInfo", orderId);
            Log.e("get_oder_infobyId", "mObj  == " + json);
            JSONObject mObj    = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    // The progress dialog is dismissed before anything else, whether the reply
                    // carries code 200 or an error code.
                    mDialog.dismiss();
                    Log.e("get_oder_infobyId", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        //将mObj串转化为实体类对象
                        final OderInfoBean bean = new Gson().fromJson(String.valueOf(mObj), OderInfoBean.class);
                        switch (bean.getCode()) {
                            // Cache the ids, name, phone, deposit and cost first, so sendPwd can
                            // later open setConfirm with these values.
                            case "200":
                                _moderid = bean.getBody().getOrderId();
                                _deviceid = bean.getBody().getDeviceId();
                                _muserName = bean.getBody().getName();

                                mOrderId.setText(bean.getBody().getOrderId());
                                device_ID = bean.getBody().getDeviceId();
                                oder_ID = bean.getBody().getOrderId();
                                _userphone = bean.getBody().getPhone();
                                _deposit = bean.getBody().getDeposit();
                                _cost = bean.getBody().getCost();

                                mDeviceId.setText(bean.getBody().getDeviceId());
                                mCreateTime.setText(bean.getBody().getCreateTime());
                                mName.setText(bean.getBody().getName());
                                mPhone.setText(bean.getBody().getPhone());
                                mPayTime.setText(bean.getBody().getPayTime());
                                if (bean.getBody().getStatus() != null) {
                                    Log.e("getStatus", "getStatus  " + bean.getBody().getStatus());
                                    // The status string is parsed and used as an index into
                                    // R.array.status; for example, status "3" shows status[3]. A
                                    // value that is not a number, or is past the array's end,
                                    // throws here.
                                    mStatus.setText(status[Integer.valueOf(bean.getBody().getStatus())]);
                                    // Status "5" greys out and disables both action buttons.
                                    if (bean.getBody().getStatus().equals("5")) {
                                        mBtnCoast.setBackgroundResource(R.drawable.bg_button_false);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                        mBtnCoast.setEnabled(false);
                                        mBtnUpdateOder.setEnabled(false);
                                    } else if (bean.getBody().getStatus().equals("3")) {
                                        if (TextUtils.isEmpty(bean.getBody().getCompensateType())) {
                                            mNoticeShow.setText("你目前有订单尚未清算，请点击订单修改结算");
                                            mNoticeShow.setVisibility(View.VISIBLE);
                                            mBtnUpdateOder.setVisibility(View.GONE);
                                            mBtnUpdateOder.setEnabled(true);
                                            mRiteTitleMenu.setVisibility(View.VISIBLE);
                                            mRiteTitleMenu.setText("订单修改");
                                            mBtnCoast.setVisibility(View.GONE);
                                        } else {
                                            mNoticeShow.setText("你目前有订单尚未结算，请点击清算");
                                            mNoticeShow.setVisibility(View.VISIBLE);
                                            mBtnUpdateOder.setVisibility(View.GONE);
                                            mBtnCoast.setVisibility(View.VISIBLE);
                                            mBtnCoast.setEnabled(true);
                                            mRiteTitleMenu.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getBody().getStatus().equals("2")) {
                                        mBtnCoast.setBackgroundResource(R.drawable.shape_popup_view);
                                        mBtnUpdateOder.setBackgroundResource(R.drawable.shape_popup_view);
                                        mBtnCoast.setEnabled(true);
                                        mBtnUpdateOder.setEnabled(true);
                                    } else if (bean.getBody().getStatus().equals("4")) {
                                        mNoticeShow.setVisibility(View.GONE);
                                        mRiteTitleMenu.setVisibility(View.GONE);
                                        mBtnCoast.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBtnCoast.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnCoast.setEnabled(false);
                                    mBtnUpdateOder.setEnabled(false);
                                }
                                mDeposit.setText(bean.getBody().getDeposit());
                                mStartPrice.setText(bean.getBody().getStartPrice());
                                mStepPrice.setText(bean.getBody().getStepPrice());
                                mTopPrice.setText(bean.getBody().getTopPrice());
                                mUsedTime.setText(bean.getBody().getUsedTime());
                                mCost.setText(bean.getBody().getCost());
                                //判断是否修改过,修改过，不允许再次修改产品
                                if (bean.getBody().getCompensateType() != null && !TextUtils.isEmpty(bean.getBody().getCompensateType())) {

                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  111");
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    // Compensation type "1" is shown with the first label. Any
                                    // other non-empty value is shown with the second.
                                    if (bean.getBody().getCompensateType().equals("1")) {
                                        compensateType.setText("补偿");
                                    } else {
                                        compensateType.setText("赔偿");
                                    }
                                    llCompensateType.setVisibility(View.VISIBLE);
                                } else {
                                    isOK = "1";
                                    isSU = "1";
                                    llCompensateType.setVisibility(View.GONE);
                                }
                                if (bean.getBody().getCompensateMark() != null && !TextUtils.isEmpty(bean.getBody().getCompensateMark())) {

                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  222");
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    compensateMark.setText(bean.getBody().getCompensateMark());
                                    llCompensateMark.setVisibility(View.VISIBLE);
                                } else {
                                    llCompensateMark.setVisibility(View.GONE);
                                    isOK = "1";
                                    isSU = "1";
                                }
                                if (bean.getBody().getCompensation() != null && !TextUtils.isEmpty(bean.getBody().getCompensation())) {

                                    isOK = "2";
                                    isSU = "2";
                                    Log.e("<<<<<<", "........>>>>  333");
                                    mBtnUpdateOder.setBackgroundResource(R.drawable.bg_button_false);
                                    mBtnUpdateOder.setEnabled(false);
                                    compensation.setText(bean.getBody().getCompensation());
                                    llCompensation.setVisibility(View.VISIBLE);
                                } else {
                                    llCompensation.setVisibility(View.GONE);
                                    isOK = "1";
                                    isOK = "1";
                                }
                                // The refund amount and refund time rows are display-only and do
                                // not affect either button.
                                if (bean.getBody().getRefund() != null && !TextUtils.isEmpty(bean.getBody().getRefund())) {
                                    llRefund.setVisibility(View.VISIBLE);
                                    refund.setText(bean.getBody().getRefund());
                                } else {
                                    llRefund.setVisibility(View.GONE);
                                }
                                if (bean.getBody().getRefundTime() != null && !TextUtils.isEmpty(bean.getBody().getRefundTime())) {
                                    llRefundTime.setVisibility(View.VISIBLE);
                                    refundTime.setText(bean.getBody().getRefundTime());
                                } else {
                                    llRefundTime.setVisibility(View.GONE);
                                }
                                break;
                            // Codes 100 to 103, 403, 405, 407 and 408 behave exactly like the
                            // default case, so every non-200 code ends in setWarning.
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    mDialog.dismiss();
                    new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();

                }
            });
            // The request runs on MApplication's shared queue. The listeners above are the only
            // place the response is handled.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Routes the bound click targets. The title menu starts the password dialog, and the settle
     * button sends orderRefund with the intent's order id.
     */
    @OnClick({R.id.mBtnUpdateOder, R.id.mBtnCoast, R.id.mRite_Title_Menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRite_Title_Menu:
                setPWD();
                break;
            case R.id.mBtnUpdateOder:
                break;
            case R.id.mBtnCoast:
                orderRefund(oderId);

                break;
        }
    }

    /**
     * pwdDialog holds the most recent password dialog. A successful check, warnings with codes 516
     * or 517, and the dialog's close button dismiss it.
     */
    private AlertDialog pwdDialog;
    private AlertDialog.Builder builder;
    private int statuscode = -1;
    private Intent mIntent;

    /**
     * Shows the server's description and code. Codes 302 and 303 open LoginActivity and finish
     * this page. Codes 516 and 517 only close the alert and the password dialog. Any other code
     * closes the open dialogs and refetches the order, so a failing fetch raises a new warning
     * after each confirmation.
     */
    public void setWarning(final OderInfoBean bean) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() + "\n异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (bean.getCode().equals("302")) {
                            Intent intent = new Intent(RefundOderInfoActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(RefundOderInfoActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("517")) {
                            // Returning here skips the refetch at the end, so the page keeps its
                            // current content after a rejected password.
                            sDialog.dismiss();
                            if (pwdDialog != null) {
                                pwdDialog.dismiss();
                            }
                            return;
                        } else if (bean.getCode().equals("516")) {
                            sDialog.dismiss();
                            if (pwdDialog != null) {
                                pwdDialog.dismiss();
                            }
                            return;
                        }
                        sDialog.dismiss();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }

                        if (update_dialog != null) {
                            update_dialog.dismiss();
                        }

                        // The refetch runs after all dialogs are closed, so the page shows the
                        // server's current state of the order.
                        get_oder_infobyId(oderId);

                    }
                })
                .show();
    }

    private AlertDialog dialog;
    /**
     * Holds the modify dialog built by setConfirm, so the orderModify listeners and setWarning can
     * close it.
     */
    private AlertDialog update_dialog;

    /**
     * 点击确认，弹窗显示相关信息，请用户确认
     *
     * @param userName  用户姓名
     * @param oderNum   订单号
     * @param deviceNum 设备号
     */
    public void setConfirm(String deposit, String cost, String userName, String oderNum, String deviceNum, String userphone) {
        // Each call builds a new dialog and stores it in update_dialog, replacing the reference to
        // any earlier one.
        update_dialog = new AlertDialog.Builder(this).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_oder_info_activity, null, false);
        Spinner projectID = (Spinner) inflate.findViewById(R.id.projectID);
        // This spinner sets the shared type field with the same label rules as the page spinner.
        // If it never reports a match, type keeps its earlier value, which starts as "".
        projectID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        final EditText mCompensation = (EditText) inflate.findViewById(R.id.mCompensation);
        final EditText mMsg = (EditText) inflate.findViewById(R.id.mMsg);
        Button mSend_date = (Button) inflate.findViewById(R.id.mSend_Date);

        TextView mDeposit = (TextView) inflate.findViewById(R.id.mDeposit);
        TextView mUserName = (TextView) inflate.findViewById(R.id.userName);
        TextView mOderNum = (TextView) inflate.findViewById(R.id.oderNum);
        TextView mDeviceNum = (TextView) inflate.findViewById(R.id.deviceNum);
        TextView mUserphone = (TextView) inflate.findViewById(R.id.userphone);
        mUserName.setText(userName);
        mOderNum.setText(oderNum);
        mDeviceNum.setText(deviceNum);
        mUserphone.setText(userphone);
        // Deposit and cost are shown behind fixed label prefixes, using the values passed in from
        // the cached fetch fields.
        mDeposit.setText("押金：" + deposit);
        mUserphone.setText(_userphone);
        TextView mCoastinfo = (TextView) inflate.findViewById(R.id.mCost);
        mCoastinfo.setText("已使用：" + cost);
        mSend_date.setText("订 单 清 算");
        // Amount and reason are checked for emptiness after trimming, but the untrimmed text is
        // passed on, so an amount typed as " 5 " is sent as " 5 ". The call also carries the
        // intent's item id, the fetched order id and the current type.
        mSend_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mCompensation.getText().toString().trim())) {
                    Toast.makeText(RefundOderInfoActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mMsg.getText().toString().trim())) {
                    Toast.makeText(RefundOderInfoActivity.this, "请输入修改原因", Toast.LENGTH_SHORT).show();
                } else {
                    orderModify(iteID, oder_ID, type, mCompensation.getText().toString(), mMsg.getText().toString());
                }
            }
        });
        update_dialog.setView(inflate);
        update_dialog.show();
    }

    /**
     * @param itemId
     * @param orderId
     * @param type
     * @param compensation
     * @param msg
     */

    public void orderModify(String itemId, String orderId, String type, String compensation, String msg) {

        // Posts the compensation change. On code 200 it closes the modify dialog, refetches the
        // order at once and shows a success alert, so the buttons update while the alert is still
        // open.
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=orderModify";
            // Common builds the JSON body from the five arguments. None of them is checked here
            // beyond the emptiness checks made in setConfirm.
            String json = Common.set_Order_Modify_Value("DevicerentOrderModify", itemId, orderId, type, compensation, msg);
            Log.e("coast_Oder", "coast_Oder  " + json);
            JSONObject mObj = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("coast_Oder", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        //将mObj串转化为实体类对象
                        final OderInfoBean bean = new Gson().fromJson(String.valueOf(mObj), OderInfoBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                if (update_dialog != null) {
                                    update_dialog.dismiss();
                                }
                                // The refetch is queued before the success alert is shown and does
                                // not wait for the alert to be confirmed.
                                get_oder_infobyId(oderId);
                                new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();

                                break;
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // A failure also closes the modify dialog, which discards the entered amount
                    // and reason. setConfirm opens only from a successful sendPwd, so a retry
                    // needs the password check again.
                    mDialog.dismiss();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (update_dialog != null) {
                        update_dialog.dismiss();
                    }

                    Log.e("coast_Oder", "mObj  == " + String.valueOf(arg0.getLocalizedMessage()).trim());

                    new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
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

    /**
     * 清算
     *
     * @param orderId
     */

    public void orderRefund(String orderId) {

        // Sends the settle request for the intent's order id. Unlike orderModify, it refetches
        // only when the success alert is confirmed, so the page shows the old status until then.
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=orderRefund";
            // The body uses the same "DevicerentManage" name as sendPwd. The URL parameters are
            // what select the orderRefund action.
            String json = Common.orderRefund("DevicerentManage", orderId);
            Log.e("coast_Oder", "coast_Oder  " + json);
            JSONObject mObj = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("coast_Oder", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        //将mObj串转化为实体类对象
                        final OderInfoBean bean = new Gson().fromJson(String.valueOf(mObj), OderInfoBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                get_oder_infobyId(oderId);
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    mDialog.dismiss();
                    new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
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

    /**
     * 验证密码
     */

    public void sendPwd(String password, String itemId) {
        // Checks the password for the given item on the server. On code 200 it closes the password
        // dialog and opens setConfirm with the values cached by the last successful fetch.
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=manage";
            String json = Common.sendPwd("DevicerentManage", itemId, password);
            JSONObject mObj = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("coast_Oder", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        //将mObj串转化为实体类对象
                        final OderInfoBean bean = new Gson().fromJson(String.valueOf(mObj), OderInfoBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                if (pwdDialog != null) {
                                    pwdDialog.dismiss();
                                }
                                // The values passed here come from the last fetch that returned
                                // 200. If none has arrived, they are still empty strings.
                                setConfirm(_deposit, _cost, _muserName, _moderid, _deviceid, _userphone);
                                Toast.makeText(RefundOderInfoActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                                break;
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    mDialog.dismiss();
                    new SweetAlertDialog(RefundOderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认网络连接、操作是否异常！")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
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

    /**
     * Each call builds a fresh dialog, storing it in both builder and pwdDialog, so only the
     * latest dialog can be reached from the response handlers.
     */
    public void setPWD() {
        builder = new AlertDialog.Builder(this);
        pwdDialog = builder.create();

        View inflate = LayoutInflater.from(this).inflate(R.layout.item_oder_password, null, false);
        AccountInputView
                pwd = (AccountInputView) inflate.findViewById(R.id.mPassword);
        Button mSendPwd = (Button) inflate.findViewById(R.id.mSendPwd);

        final ImageButton mFinish = (ImageButton) inflate.findViewById(R.id.mFinish);
        pwdDialog.setView(inflate);
        pwdDialog.show();
        // The close button only dismisses the dialog. No request is sent.
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pwdDialog.dismiss();
            }
        });
        mSendPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected. The text is not trimmed, so a password made of
                // spaces is still sent.
                if (TextUtils.isEmpty(pwd.getEtAccount().getText().toString())) {
                    Toast.makeText(RefundOderInfoActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // iteID is the intent's item id. A missing extra passes null to sendPwd.
                    sendPwd(pwd.getEtAccount().getText().toString(), iteID);
                }
            }

        });
    }
}

/*
 * Shows the details of one rent order and lets the user confirm or settle it through the server.
 * initData reads the order id, area and point from the launching Intent and cuts the decimal part
 * off area and point. It then calls loaddataRent, which posts an orderinfo request and fills the
 * views from the GetPostBean reply. The Rent and outRent buttons call Rent and orderSettlement
 * with the same three saved values. After a 200 reply with description SUCCESS and the user's
 * confirm tap, each of these calls loaddataRent again to redraw the order. All three requests
 * share one progress dialog and send non-200 codes to setWarning.
 */
package com.weltador.jqbmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租金订单页面-详情页面
 *
 * **/
public class RentOrderInfoActivity  extends BaseActivity {
    /**
     * Views are bound by ButterKnife from the layout set in initView, so they are only usable
     * after that layout is in place.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mPImg)
    ImageView mPImg;
    @BindView(R.id.mPName)
    TextView mPName;
    @BindView(R.id.mDeposit)
    TextView mDeposit;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mCreateTime)
    TextView mCreateTime;
    @BindView(R.id.mEnableCount)
    TextView mEnableCount;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mMinPriceTime)
    TextView mMinPriceTime;
    @BindView(R.id.mMinPrice)
    TextView mMinPrice;
    @BindView(R.id.mMaxPrice)
    TextView mMaxPrice;
    /**
     * Disabled by loaddataRent when the order's num is "0" and by setWarning on code 405; no code
     * in this class enables it again.
     */
    @BindView(R.id.Rent)
    Button Rent;
    @BindView(R.id.outRent)
    Button outRent;
    /**
     * mScoll and mllSHowRent are made visible only after a 200 reply to the orderinfo request, so
     * the details stay hidden until data has loaded.
     */
    @BindView(R.id.mScoll)
    ScrollView mScoll;
    @BindView(R.id.mllSHowRent)
    LinearLayout mllSHowRent;
    /**
     * oderId, area and point are set once in initData and reused unchanged by both button actions
     * and by every reload.
     */
    private String oderId = "";
    private    String area = "";
    private    String point= "";
    /**
     * Kept from getIntent in initData; only its three string extras are read.
     */
    private Intent mIntent;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRentMoney)
    TextView mRentMoney;
    @BindView(R.id.mPayTime)
    TextView mPayTime;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mTotlePrice)
    TextView mTotlePrice;
    @BindView(R.id.mRefundTime)
    TextView mRefundTime;

    /**
     * One progress dialog shared by all three requests: each request shows it before sending and
     * each callback, success or error, dismisses it.
     */
    CustomProgress mDialog=null;
    @Override
    protected void initView() {
        setContentView(R.layout.layout_rentoderinfoactivity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog is created and closed at once so that mDialog is not null when a request
        // method later calls show or dismiss on it.
        mDialog = CustomProgress.show(this, "加载中请稍后...", true, null);
        mDialog.dismiss();//默认不先去弹出
        toolbar. setNavigationIcon(R.mipmap.back_left);
        // The toolbar back arrow just finishes this activity.
        toolbar. setNavigationOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View v) {
                RentOrderInfoActivity.this.finish();
            }
        });
        mIntent = getIntent();
        // The extra key is spelled "oderId"; the caller must use the same key or oderId ends up
        // null.
        oderId = mIntent.getStringExtra("oderId");

        // 去掉小数部分
        area = mIntent.getStringExtra("area");
        // The dot is escaped because split takes a regular expression, and a bare "." would match
        // every character and leave an empty array. For example, "12.0" becomes "12", and a value
        // with no dot stays whole.
        area=area.split("\\.")[0];
        point= mIntent.getStringExtra("point");
        point=point.split("\\.")[0];
        String title = "订单详情";
        mTitle.setText(title);

        // First load of the order; the same call is repeated after a successful confirm or
        // settlement.
        loaddataRent(oderId, area, point);
    }



    /**
     * Posts the orderinfo request for one order and fills every detail view from the reply. The
     * method returns as soon as the request is queued, and the views change later in the Volley
     * callbacks. The parameters are copied into locals only to pass them on to Common.addpost.
     */
    public  void loaddataRent(final String morderid, final String marea,final String mpoint) {

        try {
            mDialog.show();
            // The endpoint is the configured BaseUrl plus fixed query parameters that pick the
            // Rent module's orderinfo action.
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=orderinfo";
            String text = CONFIG.getString("token");
            String moderid=morderid;
            String area = marea;
            String point = mpoint;

            // Common.addpost builds the request body as a JSON string from positional arguments.
            // The token, area, point, order id and the action name "RentOrderInfo" must stay in
            // these exact slots, and the null slots are sent as unused.
            String jsonObj = Common.addpost(null, null, area, point, null, null, null, null, text, "RentOrderInfo", "mobile", "1.0.0", moderid, null, null, null, null, null);

            // Throws JSONException if the built string is not valid JSON, which the catch at the
            // end of the method only prints.
            final JSONObject jsonObject = new JSONObject(jsonObj);
            // Volley delivers these listener callbacks on the main thread, which is why they can
            // change views directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj  == " + jsonObject.toString());

                    if (jsonObject != null) {

                        // The whole reply is mapped onto GetPostBean by Gson; code, description
                        // and body are read from that bean below.
                        GetPostBean postBean = new Gson().fromJson(String.valueOf(jsonObject), GetPostBean.class);

                        // Only "200" fills the views. Every other code, whether a named case or
                        // the default, goes to setWarning, which shows the server's description
                        // and code.
                        switch (postBean.getCode()) {

                            case "200":
                                // A num of "0" means nothing can be rented on this order, so the
                                // Rent button is greyed out and disabled.
                                if(postBean.getBody().getNum().equals("0")){
                                    Rent.setEnabled(false);
                                    Rent.setBackgroundResource(R.drawable.bg_button_false);
                                }

                                // Glide loads the product picture and shows the launcher icon both
                                // while it loads and if it fails.
                                Glide.with(BaseActivity.context).load(postBean.getBody().getPic())
                                        .placeholder(R.drawable.ic_launcher)
                                        .error(R.drawable.ic_launcher).into(mPImg);
                                mScoll.setVisibility(View.VISIBLE);
                                mllSHowRent.setVisibility(View.VISIBLE);


                                String mgoodsName = "商品名称: " +postBean.getBody().getGoodsName();
                                mPName.setText(mgoodsName);
                                // The deposit shown is the per-item deposit times num, printed
                                // with Double's own formatting rather than two decimals. For
                                // example, deposit "50" and num "2" show "100.0 元".
                                String mmdmtotal =String.valueOf( ((Double.valueOf(postBean.getBody().getDeposit())) * (Double.valueOf(postBean.getBody().getNum()))));

                                mDeposit.setText(mmdmtotal +" 元");

                                String mCreateTimes=postBean.getBody().getCreateTime();
                                mCreateTime.setText(mCreateTimes);

                                String statTaus = postBean.getBody().getStatus();
                                // Normalises the status: "0", "1", "2", "3" and "5" are kept as
                                // is, and anything else becomes "-1". "-1" matches no case in the
                                // next switch, so the status, price and time rows keep their
                                // layout defaults.
                                switch (statTaus) {
                                    case "0":
                                        statTaus = "0";
                                        break;
                                    case "1":
                                        statTaus = "1";
                                        break;
                                    case "2":
                                        statTaus = "2";
                                        break;
                                    case "3":// 租赁失败
                                        statTaus = "3";
                                        break;
                                    case "5":// 强制结算
                                        statTaus = "5";
                                        break;
                                    default:
                                        statTaus = "-1";
                                        break;
                                }

                                switch (statTaus) {
                                    // Unpaid: only the status text is set, and all four money and
                                    // time rows are hidden because nothing has been paid or
                                    // refunded yet.
                                    case "0": {

                                        mStatus.setText("未支付");
                                        mStatus.setTextColor(Color.DKGRAY);
                                        mPayTime.setVisibility(View.GONE);
                                        mRentMoney.setVisibility(View.GONE);
                                        mTotlePrice.setVisibility(View.GONE);
                                        mRefundTime.setVisibility(View.GONE);

                                    }
                                    break;
                                    // For an order in use, the status, rent money and pay time are
                                    // filled. Total price and refund time end hidden. The rent
                                    // money and pay time rows are made visible.
                                    case "1": {// 正在使用
                                        mStatus.setText("正在使用");
                                        mStatus.setTextColor(Color.GREEN);

                                        // Rent money is per item times num. For example, "3.5" and
                                        // "2" give 7.0, shown as "7.00 元" because of the %.2f
                                        // format.
                                        Double rentymount = (Double.valueOf(postBean.getBody().getRentMoney())) * (Double.valueOf(postBean.getBody().getNum()));


                                        mRentMoney.setText(  String.format("%.2f", rentymount) + " 元");
                                        mPayTime.setText(postBean.getBody().getPayTime());

                                        mPayTime.setVisibility(View.VISIBLE);
                                        mRentMoney.setVisibility(View.VISIBLE);
                                        mTotlePrice.setVisibility(View.GONE);
                                        mRefundTime.setVisibility(View.GONE);

                                    }
                                    break;
                                    // Settled by the visitor: total price, pay time and refund
                                    // time are all shown, and both totals are multiplied by num.
                                    case "2": {// 游客主动结算
                                        // The product is turned into a String and parsed back
                                        // before formatting. For example, total "10" and num "3"
                                        // give "30.0", which prints as "30.00 元".
                                        String mtotlePriceto = String.valueOf(((Double.valueOf(postBean.getBody().getTotlePrice())) * ((Double.valueOf(postBean.getBody().getNum())))));
                                        mTotlePrice.setVisibility(View.VISIBLE);
                                        mTotlePrice.setText(String.format("%.2f", (Double.valueOf(mtotlePriceto))) + " 元");
                                        mStatus.setText("游客主动结算");
                                        mStatus.setTextColor(Color.RED);
                                        mPayTime.setVisibility(View.VISIBLE);
                                        mPayTime.setText(postBean.getBody().getPayTime());
                                        mRefundTime.setVisibility(View.VISIBLE);
                                        mRefundTime.setText(postBean.getBody().getRefundTime());

                                        Double rentymount = (Double.valueOf(postBean.getBody().getRentMoney())) * (Double.valueOf(postBean.getBody().getNum()));

                                        mRentMoney.setText(String.format("%.2f", rentymount) + " 元");


                                    }
                                    break;

                                    // Rent failed and refunded: the same rows and the same
                                    // num-multiplied totals as case "2", with a different status
                                    // text.
                                    case "3": {// 租赁失败

                                        mStatus.setText("租赁失败已退款");
                                        mStatus.setTextColor(Color.RED);
                                        mPayTime.setVisibility(View.VISIBLE);

                                        Double totlePrice = (Double.valueOf(postBean.getBody().getTotlePrice())) * (Double.valueOf(postBean.getBody().getNum()));
                                        mTotlePrice.setVisibility(View.VISIBLE);
                                        mTotlePrice.setText(String.format("%.2f", totlePrice) + " 元");

                                        mPayTime.setVisibility(View.VISIBLE);
                                        mPayTime.setText(postBean.getBody().getPayTime());
                                        mRefundTime.setVisibility(View.VISIBLE);
                                        mRefundTime.setText(postBean.getBody().getRefundTime());


                                        String resultMoney= String.valueOf(((Double.valueOf(postBean.getBody().getRentMoney())) * ((Double.valueOf(postBean.getBody().getNum())))));

                                        mRentMoney.setText(String.format("%.2f", (Double.valueOf(resultMoney))) + " 元");

                                    }
                                    break;

                                    // Forced settlement: all four money and time rows are made
                                    // visible and filled the same way as in cases "2" and "3".
                                    case "5":// 强制结算
                                        mStatus.setText( "状态：强制结算");
                                        mPayTime.setVisibility(View.VISIBLE);
                                        String getTotlePrices = String.valueOf(((Double.valueOf(postBean.getBody().getTotlePrice())) * ((Double.valueOf(postBean.getBody().getNum())))));
                                        mTotlePrice.setVisibility(View.VISIBLE);
                                        mTotlePrice.setText(String.format("%.2f",Double.valueOf(getTotlePrices))+" 元");
                                        mPayTime.setVisibility(View.VISIBLE);
                                        mPayTime.setText(postBean.getBody().getPayTime());
                                        mRentMoney.setVisibility(View.VISIBLE);
                                        mRefundTime.setVisibility(View.VISIBLE);
                                        mRefundTime.setText(postBean.getBody().getRefundTime());

                                        String resultMoneys= String.valueOf(((Double.valueOf(postBean.getBody().getRentMoney())) * ((Double.valueOf(postBean.getBody().getNum())))));

                                        mRentMoney.setText(String.format("%.2f", (Double.valueOf(resultMoneys)))+" 元");


                                        break;

                                }

                                // The pricing strategy rows are filled for every status, including
                                // "-1", because this code runs after the status switch.
                                String enableCount = postBean.getBody().getEnableCount();
                                mEnableCount.setText(enableCount);
                                String streatgtp = postBean.getBody().getStrategy().getPrice();
                                String streatgtT = postBean.getBody().getStrategy().getTime();
                                // The strategy price is printed through Double, so "2" with time
                                // "60" reads "2.0 元/ 60 分钟/个".
                                String streatgpricestring = Double.valueOf(streatgtp) + " 元/ " + streatgtT + " 分钟/个";
                                mPrice.setText(streatgpricestring);

                                String streatgMinTime = postBean.getBody().getStrategy().getMinPriceTime();
                                mMinPriceTime.setText(streatgMinTime + " 分钟");

                                String streatgMinPr = postBean.getBody().getStrategy().getMinPrice();
                                Log.e("getMinPrice","getMinPrice == " +streatgMinPr);

                                // The minimum and maximum prices are parsed as doubles and shown
                                // with two decimals, so "5" becomes "5.00 元".
                                mMinPrice.setText(String.format("%.2f",Double.valueOf(streatgMinPr))+" 元");
                                String streatg = postBean.getBody().getStrategy().getMaxPrice();
                                mMaxPrice.setText(String.format("%.2f",Double.valueOf(streatg))+" 元");




                                break;
                            case "100":
                                setWarning(postBean);
                                break;
                            case "101":
                                setWarning(postBean);
                                break;

                            case "102":
                                setWarning(postBean);
                                break;
                            case "103":
                                setWarning(postBean);
                                break;

                            case "403":
                                setWarning(postBean);
                                break;

                            case "405":
                                setWarning(postBean);
                                break;
                            case "408":
                                setWarning(postBean);

                                break;
                            case "407":
                                setWarning(postBean);
                                break;
                            // Any code not listed, including "302" and "303", also reaches
                            // setWarning, where those two trigger the return to login.
                            default:setWarning(postBean);

                                break;


                        }


                    }
                }
            }, new Response.ErrorListener() {
                // Runs when the request fails outright, for example no network, a timeout or a
                // non-success HTTP status. It closes the progress dialog and shows a plain warning
                // whose confirm button only closes it.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    mDialog.dismiss();
                    SweetAlertDialog successdialog=new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常");
                    successdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();

                }});
            // Queues the request on the application-wide Volley queue, which sends it
            // asynchronously.
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    /**
     * Posts the order confirm action for the given order. It builds the body the same way as
     * loaddataRent, with the action name "RentOrderComfirm". On success it reloads the details so
     * that status and buttons reflect the new state.
     */
    public void Rent(final String morderid, final String marea, final String mpoint){


        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl")+"?g=Api&m=Rent&a=ordercomfirm";
            String text= CONFIG.getString("token");
            String moderid=morderid;
            String area=marea;
            String point=mpoint;
            // Same argument layout as in loaddataRent; only the action name in the tenth slot
            // differs.
            String jsonObj= Common.addpost(null,null,area,point,null,null,null,null,text,"RentOrderComfirm","mobile","1.0.0", moderid,null,null,null,null,null);
            final JSONObject jsonObject=new JSONObject(jsonObj);
            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj  == " + jsonObject.toString());
                    // The reply body is logged twice, once here and once under the "getCode" tag.
                    if(jsonObject!=null){
                        GetPostBean postBean= new Gson().fromJson(String.valueOf(jsonObject),GetPostBean.class);

                        Log.e("getCode","getCode  出租订单== "+jsonObject.toString());
                        switch(postBean.getCode()){

                            case "200":
                                // A 200 code alone is not enough: the success dialog appears only
                                // when description is exactly "SUCCESS". Any other description
                                // ends with just the progress dialog closed.
                                if(postBean.getDescription().equals("SUCCESS")){


                                    SweetAlertDialog successdialog=new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("操作成功");
                                    successdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // Reload happens only after the user taps confirm,
                                            // using the same three values this call was given.
                                            loaddataRent(morderid, marea, mpoint);
                                        }
                                    }).show();

                                }


                                break;
                            case "100":
                                setWarning(postBean);
                                break;
                            case "101":
                                setWarning(postBean);
                                break;

                            case "102":
                                setWarning(postBean);
                                break;
                            case "103":
                                setWarning(postBean);
                                break;

                            case "403":
                                setWarning(postBean);
                                break;

                            case "405":
                                setWarning(postBean);
                                break;
                            case "408":
                                setWarning(postBean);

                                break;
                            case "407":
                                setWarning(postBean);

                                break;
                            default:setWarning(postBean);

                                break;


                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    // Network or HTTP failure of the confirm request: the progress dialog is
                    // closed and a warning is shown; nothing is reloaded.
                    SweetAlertDialog successdialog=new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后");
                    successdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }});
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Posts the settlement action for the given order. After a successful reply it shows the
     * settled and refunded amounts, and once the user confirms, it reloads the order details.
     */
    public void orderSettlement(final String morderid, final String marea, final String mpoint){


        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl")+"?g=Api&m=Rent&a=orderSettlement";
            String text= CONFIG.getString("token");
            String moderid=morderid;
            String area=marea;
            String point=mpoint;
            // Same argument layout as the other two requests, with the settlement action name in
            // the tenth slot.
            String jsonObj= Common.addpost(null,null,area,point,null,null,null,null,text,"RentOrderSettlement ","mobile","1.0.0", moderid,null,null,null,null,null);

            Log.e("furl","furl   ==="+url);
            final JSONObject jsonObject=new JSONObject(jsonObj);
            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.e("rentout","jsonObject =====>"+jsonObject.toString());
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj  == " + jsonObject.toString());
                    if(jsonObject!=null){
                        GetPostBean postBean= new Gson().fromJson(String.valueOf(jsonObject),GetPostBean.class);
                        Log.e("getCode","getCode  结算订单== "+jsonObject.toString());
                        switch(postBean.getCode()){

                            case "200":
                                // As with Rent, success requires both code "200" and description
                                // "SUCCESS".
                                if(postBean.getDescription().equals("SUCCESS")){


                                    // The amounts in this dialog are the raw totlePrice and
                                    // refundPrice strings from the reply, not multiplied by num as
                                    // the detail view does.
                                    SweetAlertDialog successdialog=new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("操作成功").setContentText("结算金额："+postBean.getBody().getTotlePrice()+" 元\n"
                                                    +"退还金额 ："+postBean.getBody().getRefundPrice()+" 元");
                                    successdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // The reload after settlement redraws the status rows,
                                            // so the order appears under its new status.
                                            loaddataRent(morderid, marea, mpoint);
                                        }
                                    }).show();

                                }


                                break;
                            case "100":
                                setWarning(postBean);
                                break;
                            case "101":
                                setWarning(postBean);
                                break;

                            case "102":
                                setWarning(postBean);
                                break;
                            case "103":
                                setWarning(postBean);
                                break;

                            case "403":
                                setWarning(postBean);
                                break;

                            case "405":
                                setWarning(postBean);
                                break;
                            case "408":
                                setWarning(postBean);

                                break;
                            case "407":
                                setWarning(postBean);

                                break;
                            default:setWarning(postBean);

                                break;


                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Failure of the settlement request only closes the progress dialog and shows
                    // a warning.
                    mDialog.dismiss();
                    SweetAlertDialog successdialog=new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功");
                    successdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }});
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * ButterKnife routes both buttons here, and each action uses the order id, area and point
     * saved in initData.
     */
    @OnClick({R.id.Rent, R.id.outRent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rent:
                Rent(oderId,area,point);
                break;
            case R.id.outRent:
                orderSettlement(oderId,area,point);
                break;
        }
    }
    /**
     * Shows the server's description and code in a warning dialog. The code then decides what the
     * confirm tap does: "302" and "303" open LoginActivity and close this screen, "403" closes
     * this screen, "405" disables the Rent button, and any other code only closes the dialog.
     */
    public void setWarning(final GetPostBean mpostBean) {
        SweetAlertDialog  alertdialog=    new SweetAlertDialog(RentOrderInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: "+mpostBean.getCode());
        alertdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // Codes "302" and "303" both send the user to the login screen, and finishing here
                // keeps this screen from staying in the back stack.
                if(mpostBean.getCode().equals("302")){
                    Intent i4 = new Intent(RentOrderInfoActivity.this, LoginActivity.class);
                    startActivity(i4);
                    sweetAlertDialog.dismiss();
                    finish();
                }else if(mpostBean.getCode().equals("303")){
                    sweetAlertDialog.dismiss();
                    Intent i4 = new Intent(RentOrderInfoActivity.this, LoginActivity.class);
                    startActivity(i4);
                    sweetAlertDialog.dismiss();
                    finish();
                }else if(mpostBean.getCode().equals("403")) {
                    finish();

                }else if(mpostBean.getCode().equals("405")) {
                    Rent.setEnabled(false);
                    Rent.setBackgroundResource(R.drawable.bg_button_false);

                }

                // Reached for every code, so the dialog is always closed; for "302" and "303" it
                // has already been dismissed above.
                sweetAlertDialog.dismiss();

            }
        }).show();

    }

}

/*
 * Shows a three-column grid of feature entries loaded from the server and opens a screen when an
 * entry is tapped. initview sets up the grid and pull-to-refresh, then calls loadList, which is
 * also the refresh handler. loadList posts a token-bearing request through Volley. A "200" reply
 * replaces dateBeanList, builds a fresh DateBeanAdapter and maps item clicks by keyword. Every
 * other code goes to setWarning, which for "302" and "303" sends the user to LoginActivity and
 * closes the host activity.
 */
package com.weltador.jqbmanager.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.activity.RentActivity;
import com.weltador.jqbmanager.adapter.DateBeanAdapter;
import com.weltador.jqbmanager.adapter.MyItemDecoration;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.bean.DateBean;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCarWorkListActivity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FuncationsFragment extends BaseFragment {
     @BindView(R.id.mFuncationRecycle)
    RecyclerView mFuncationRecycle;
    @BindView(R.id.mPullRefresh)
    PullRefreshLayout mPullRefresh;

    /**
     * Holds the entries currently shown. Each successful response replaces it, and the item click
     * listener reads from it at click time, so an index from the adapter always refers to the
     * newest list.
     */
    private List<DateBean> dateBeanList;
    /**
     * Stays null until the first "200" response. A new instance replaces it on every successful
     * load.
     */
    private DateBeanAdapter adapter;

    private String zoneId, itemid;
    private GridLayoutManager layoutManager;

    @Override
    protected void initData() {
        // Apart from this log line, initData does nothing; all loading starts from initview.
        Log.e("get", "get11");

    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_funcation;
    }

    @Override
    protected void initview() {
        // The list must exist before loadList runs, because loadList checks its size first.
        dateBeanList=new ArrayList<>();
        //每一行展示三个按钮
        layoutManager = new GridLayoutManager(getActivity(), 3){
            // Every item gets full-width, wrap-content layout params by default, so each cell
            // fills its grid column and takes only the height its content needs.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                return lp;
            }
        };
        // Vertical orientation with a span of 3 means items fill rows of three left to right, and
        // rows stack downward; for example, seven entries make rows of 3, 3 and 1.
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mFuncationRecycle.setLayoutManager(layoutManager);
        mFuncationRecycle.addItemDecoration(new MyItemDecoration());
        // Declares that adapter content changes do not change the RecyclerView's own size, so
        // RecyclerView can skip relaying out its parent on item changes.
        mFuncationRecycle.setHasFixedSize(true);

        // Makes the first load when the view is set up; pulling down later repeats the same call.
        loadList();

        mPullRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
    }


    /**
     * Clears the current grid, turns on the spinner and queues one POST request. Both the response
     * and error listeners turn the spinner off. A JSONException while building the body is caught
     * and printed, and no request is queued.
     */
    public void loadList() {
        try {
            // A non-empty list can only come from a "200" response, which also assigns adapter, so
            // adapter is non-null here. Clearing first keeps stale entries off screen while the
            // new request is pending.
            if (dateBeanList.size()>0){
                dateBeanList.clear();
                adapter.notifyDataSetChanged();
            }
            mPullRefresh.setRefreshing(true);
            // The session token is read from CONFIG on each call, so a token updated elsewhere is
            // used on the next refresh.
            String mToken = CONFIG.getString("token");
            Log.e("mToken", "mToken  " + mToken);
            String url = CONFIG.getString("BaseUrl")+"?g=Api&m=User&a=pluginlist";

            // Common.addpost receives the token and the literal strings shown, with every other
            // argument null. Its JSON string result is parsed into the request body.
            String obj = Common.addpost(null, null, null, null,
                    null, null, null, null,
                    mToken, "UserPluginList ", "mobile", "1.0.0",null, null, null,null, null,null);
            JSONObject body = new JSONObject(obj);
            // Volley delivers both listeners on the main thread, so they can touch views and start
            // activities directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(final JSONObject jsonObject) {

                    Log.e("jsonObject1", "jsonObject  " + jsonObject.toString());

                    // The spinner is stopped before the detach check, so it stops even when the
                    // fragment has already lost its activity.
                    mPullRefresh.setRefreshing(false);
                    // Once the fragment is detached there is no context for an adapter, dialog or
                    // Intent, so the response is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    if (jsonObject != null) {

                        Gson gson=new Gson();
                        // The JSON text is mapped onto GetPostBean, and its code string chooses
                        // the branch below.
                        GetPostBean bean = gson.fromJson(String.valueOf(jsonObject), GetPostBean.class);

                        switch (bean.getCode()) {
                            case "200":


                                // Common.getListFouncation turns the bean into the entry list. A
                                // new adapter is set instead of notifying the old one, so the grid
                                // always shows this list.
                                dateBeanList = Common.getListFouncation(bean);
                                adapter=new DateBeanAdapter(dateBeanList,getActivity(),0);
                                mFuncationRecycle.setAdapter(adapter);
                                adapter.setOnItemClickLisener(new DateBeanAdapter.OnItemClickLisener() {

                                    @Override
                                    public void onItemClick(View view, int position) {

                                        // The keyword of the tapped entry picks the screen: "RENT"
                                        // opens RentActivity and "DEVICERENT" opens
                                        // SharedCarWorkListActivity. Any other keyword does
                                        // nothing on tap.
                                        switch (dateBeanList.get(position).getKeyword()) {

                                            case "RENT":
                                                startActivity(new Intent(getActivity(), RentActivity.class));

                                                break;

                                            case "DEVICERENT"://共享设备

                                                startActivity(new Intent(getActivity(), SharedCarWorkListActivity.class));

                                                break;
                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                                break;
                            // Every non-200 code, whether listed here or caught by default, ends
                            // in setWarning. The codes that differ are handled inside setWarning.
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "300":
                                setWarning(bean);
                                break;
                            case "301":
                                setWarning(bean);
                                break;
                            case "302":
                               setWarning(bean);
                                break;
                            case "303":
                                setWarning(bean);
                                break;

                            default:

                                setWarning(bean);
                                break;
                        }

                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network or HTTP failure shows a warning titled with a fixed request-error
                    // text. Its confirm button only dismisses the dialog, and the grid stays
                    // cleared until the next refresh.
                    mPullRefresh.setRefreshing(false);
                    if (getActivity() == null) {
                        return;
                    }
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The request goes into the shared queue held by the MApplication singleton.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds the dialog title as the description, a newline, then a code label and the code; for
     * code "302" the title ends with "异常提示码: 302". On confirm, "302" and "303" open LoginActivity
     * and finish the host activity, and any other code only dismisses. Callers run this only after
     * checking that getActivity() is non-null.
     */
    public void setWarning(final GetPostBean mpostBean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        }

                        sDialog.dismiss();
                    }
                })
                .show();
    }


}

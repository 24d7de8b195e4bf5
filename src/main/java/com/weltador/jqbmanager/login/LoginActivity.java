/*
 * Login screen that collects the account and password, sends them through LoginModelImpl, and acts
 * as its own CallBack to receive the parsed LoginEntity on success. initData points CONFIG's
 * BaseUrl at Common.MZouQWUrl. When the stored "auto" flag is "true", it refills both fields from
 * the stored acc and pwd. A RecyclerView lists the accounts saved through PublicHelper: tapping
 * one fills both fields, a child click deletes it, and items can be dragged. On success the token,
 * flag and credentials are stored, the pair is saved to PublicHelper, and the screen hands over to
 * Car_Index_Activity and finishes.
 */
package com.weltador.jqbmanager.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.ChangeAccountAdaper;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.base.LocationActivity;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.bean.LoginEntity;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.PublicHelper;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LoginActivity extends LocationActivity implements CallBack<LoginEntity>{
    @BindView(R.id.mLogin_Icon)
    ImageView mLoginIcon;
    @BindView(R.id.mAccount)
    AccountInputView mAccount;
    @BindView(R.id.mPassword)
    AccountInputView mPassword;
    @BindView(R.id.Mlogin_Btn)
    Button MloginBtn;
    @BindView(R.id.mRB_JQB)
    RadioButton mRBJQB;
    @BindView(R.id.mRB_ZQW)
    RadioButton mRBZQW;
    @BindView(R.id.mRGroup)
    RadioGroup mRGroup;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.selectAccount)
    RecyclerView selectAccountRecyclerView;
    /**
     * JPush registration id sent with the login request; it is an empty string when neither JPush
     * nor CONFIG has one.
     */
    private String rid;
    /**
     * Starts with no data and is filled only when the changeAccount button opens the list.
     */
    ChangeAccountAdaper mConfirmAdapter = new ChangeAccountAdaper(null);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        version.setText("版本V " + getLocalVersionName(this));
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);//App ID
        // onViewClicked calls loginModel without a null check, so it has to be assigned before the
        // login button can be pressed.
        loginModel = new LoginModelImpl();

        // Every request URL built later from CONFIG.get("BaseUrl"), such as the login and zone
        // item URLs, uses this value.
        CONFIG.set("BaseUrl", Common.MZouQWUrl);
        // CONFIG.get is checked first so that a missing "auto" entry skips the refill instead of
        // calling equals on null.
        if (CONFIG.get("auto") != null && CONFIG.getString("auto").equals("true")) {
            mAccount.getEtAccount().setText(CONFIG.getString("acc"));
            mPassword.getEtAccount().setText(CONFIG.getString("pwd"));
        }
        initselectAccountRecyclerView();
    }

    private void initselectAccountRecyclerView() {
        selectAccountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The account string is read before remove() shifts the adapter's list, so the
                // position still points at the clicked item.
                String account = (String) mConfirmAdapter.getData().get(position);
                mConfirmAdapter.remove(position);
                // Deleting from PublicHelper as well keeps the account from coming back the next
                // time the list is rebuilt from getdbList.
                PublicHelper.removebvalueByName(account);

            }
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mConfirmAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(selectAccountRecyclerView);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // 开启拖拽
        mConfirmAdapter.enableDragItem(itemTouchHelper);
        selectAccountRecyclerView.setAdapter(mConfirmAdapter);
        mConfirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAccountRecyclerView.setVisibility(View.GONE);
                String account = (String) mConfirmAdapter.getData().get(position);
                // The password is looked up by account name in the same map the list was built
                // from; HashMap.get returns null for a key it does not hold.
                String pwd = (String) PublicHelper.getdbList().get(account);
                mAccount.getEtAccount().setText(account);
                mPassword.getEtAccount().setText(pwd);
                // Storing the chosen pair right away means a later initData refills these fields
                // whenever "auto" is already "true".
                CONFIG.set("acc", mAccount.getEtAccount().getText().toString());
                CONFIG.set("pwd", mPassword.getEtAccount().getText().toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @OnClick({R.id.Mlogin_Btn, R.id.changeAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Mlogin_Btn:
                // The live JPush id is preferred and cached in CONFIG under "mrid". If JPush has
                // none yet, the cached id is used, and otherwise an empty string is sent.
                rid = JPushInterface.getRegistrationID(this);
                if (rid != null && !rid.equals("")) {
                    CONFIG.set("mrid", rid);
                } else {
                    if (CONFIG.get("mrid") != null && !CONFIG.get("mrid").equals("")) {
                        rid = (String) CONFIG.get("mrid");
                    } else {
                        rid = "";
                    }
                }
                // getLoginInfo handles the empty-input checks, the progress dialog and the
                // request; on success it calls back into run().
                loginModel.getLoginInfo(this, mAccount.getEtAccount().getText().toString(),
                        mPassword.getEtAccount().getText().toString(), rid, this);


                break;
            case R.id.changeAccount:
                // The same button toggles the list: a visible list is hidden, and otherwise the
                // list is rebuilt from the saved accounts.
                if (selectAccountRecyclerView.getVisibility() == View.VISIBLE) {
                    selectAccountRecyclerView.setVisibility(View.GONE);
                } else {
                    HashMap mdblist = PublicHelper.getdbList();
                    // 没有用户记录
                    if (mdblist == null || mdblist.equals("")) {
                    } else {
                        // Only the map keys, the account names, are listed; passwords stay in the
                        // map and are read on item click.
                        List<String> testList = new ArrayList<>();
                        Iterator it = mdblist.keySet().iterator();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            testList.add(key);
                        }
                        selectAccountRecyclerView.setVisibility(View.VISIBLE);
                        mConfirmAdapter.setNewData(testList);
                        mConfirmAdapter.notifyDataSetChanged();

                    }
                }

        }
    }

    /**
     * Shows the description from a GetPostBean in a warning dialog whose confirm button only
     * closes it.
     */
    public void setWarning(GetPostBean result){
        SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(result.getDescription());
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    LoginModelImpl loginModel = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // LoginActivity_ViewBinding; the view fields stay null until this call.
        ButterKnife.bind(this);
    }


    /**
     * 获取当前应用程序的版本号
     */
    public static String getLocalVersionName(Context ctx) {
        // Holds the versionName from the package manager and stays an empty string if the package
        // lookup throws NameNotFoundException.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("localVersion", "localVersion  " + localVersion);
        return localVersion;
    }

    @Override
    public void run(LoginEntity loginEntity, String arg) {
        // LoginModelImpl calls this only when the response code is "200". The token saved here is
        // what Indexmpl sends with its zone item request.
        CONFIG.set("token", loginEntity.getBody().getToken());
        CONFIG.set("auto", "true");
        CONFIG.set("acc", mAccount.getEtAccount().getText().toString());
        CONFIG.set("pwd", mPassword.getEtAccount().getText().toString());
        //保存本地用户数据
        PublicHelper.savedbvalueByName(mAccount.getEtAccount().getText().toString(), mPassword.getEtAccount().getText().toString());
        // finish() removes the login screen, so pressing back from the main screen does not return
        // here.
        startActivity(new Intent(LoginActivity.this, Car_Index_Activity.class));
        finish();
    }
}

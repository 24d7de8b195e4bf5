/*
 * Shows a screen titled from the launching intent's item name and places a
 * PronlemAndListBaseFragment in the mCarMapList container. It then asks for any of three runtime
 * permissions that are still missing. delayEntryPage collects the missing permissions into
 * mPermissionList and requests them with code 1. onRequestPermissionsResult answers that code. It
 * asks again when a permission was merely denied, shows a toast when further prompts are blocked,
 * and re-checks once every result came back granted.
 */
package com.weltador.jqbmanager.manager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Car_Problem_And_Guestlist_Activity extends BaseActivity {
    /**
     * Permissions checked on each delayEntryPage pass. The result arrays in
     * onRequestPermissionsResult line up with the filtered request list, not with this array.
     */
    String[] permissions={Manifest.permission.ACCESS_COARSE_LOCATION,
                          Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds just the permissions found missing in the latest delayEntryPage pass. It is cleared at
     * the start of each pass, so entries never accumulate across repeated requests.
     */
    List<String> mPermissionList=new ArrayList<>();
    private Intent mIntent;
    private String itemId;
    private String itemName;
    private String type;
    private String online;
    @BindView(R.id.mFram_content_status_car)
    FrameLayout mFramContentStatusCar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mCarMapList)
    FrameLayout mCarMapList;
    @Override
    protected void initView() {
        setContentView(R.layout.car_problem_and_list_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mIntent = getIntent();
        // Each extra is null when the caller left that key out. itemName is shown as the toolbar
        // title below.
        itemId = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        online = mIntent.getStringExtra("online");
        type = mIntent.getStringExtra("type");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        // replace removes whatever fragment already sits in mCarMapList, so running this again
        // still leaves one instance.
        ft.replace(R.id.mCarMapList,new PronlemAndListBaseFragment());
        // commitNow applies the transaction synchronously, so the fragment is attached before the
        // permission request below begins.
        ft.commitNow();

        // When all three permissions are already granted, the list stays empty and no system
        // dialog appears.
        delayEntryPage();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one delayEntryPage uses, is handled; other codes get just the
        // super call.
        if(requestCode==1){
            for(int i=0;i<grantResults.length;i++){
                // The first non-granted entry decides the outcome, because the return below skips
                // the remaining entries.
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    // 判断用户是否“不再提醒”申请权限  / 禁止提醒
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // 用户选择 不在提示对话框 时返回false   （点击同意后，再授权也是返回false）
                        // 用户只是 拒绝权限 时返回true
                        // 用户第一次使用，还未请求过权限  返回false
                        delayEntryPage();
                    } else {
                        // 用户选择 不再提醒 的结果 返回false
                        Toast.makeText(this, "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
                            }
                    // Returning here means the trailing delayEntryPage call runs only when every
                    // entry was granted.
                    return;
                            }
                        }
            // 许可权限申请成功
            delayEntryPage();

            }
            }

    /**
     * Builds the still-missing list and requests all of it in one call with code 1. Example: if
     * only coarse location is granted, the list holds the two storage permissions and the array
     * passed has length 2. If all three are granted, nothing is requested.
     */
    public void delayEntryPage(){
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        }

    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



}

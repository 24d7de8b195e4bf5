/*
 * Base for the app's activities. onCreate drops the title, locks portrait orientation and colours
 * the status bar. It then runs the subclass's initView, hides the action bar, binds ButterKnife
 * views, runs initData and registers the activity with MyActivityManager. onDestroy unregisters it
 * and clears the shared static context only while it still points at this instance. The other
 * lifecycle callbacks only log under one tag.
 */
package com.weltador.jqbmanager.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import butterknife.ButterKnife;

import com.weltador.jqbmanager.MyActivityManager;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.manager.APPManager;
import com.weltador.jqbmanager.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 类介绍：基类activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Static, so it holds whichever BaseActivity most recently ran onCreate, until that one is
     * destroyed. Each new instance overwrites it.
     */
    public static Context context;
    protected Context ctx;

    private boolean isStatusBar = true; // 是否启用状态栏
    private boolean isFullScreen = true; // 是否全屏显示
    private boolean isScreenRoate = false; // 默认禁止屏幕旋转

    private boolean isDebug;
    private BaseFragment fragment;
    private ArrayList<BaseFragment> fragments;

    private final int container = R.id.container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so subclasses should set
        // their layout inside initView, which comes after it.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //屏幕方向：竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.funcation);  //设置状态栏颜色

        // Set before initView and initData so that code in them can already read the static
        // context.
        this .context = this;
        //初始化View操作
        initView();
        // 隐藏标题栏
        if (null != getSupportActionBar())
            getSupportActionBar().hide();
        // View的事件绑定
        ButterKnife.bind(this);
        // 初始化数据
        initData(savedInstanceState);
        // ctx is assigned only after initData returns, so it is still null inside initView and
        // initData, where this should be used instead.
        ctx = this;

        MyActivityManager.addActivity(this);
    }




    /**
     * 跳转到另一个activity并关闭当前activity
     *
     * @param context
     * @param otherClass
     */
    public static void skipAnotherActivity(Activity context,
                                           Class<? extends Activity> otherClass) {
        // The target is started and then the caller is finished, so pressing Back from the new
        // screen does not return to the caller.
        Intent intent = new Intent(context, otherClass);
        context.startActivity(intent);
        context.finish();
    }
    /**
     * 彻底退出注销
     */
    public void exitLogic() {
        // System.exit(0) ends the whole process right after APPManager is cleared, so no code
        // after this call runs.
        APPManager.getInstance().clearAll();
        System.exit(0);
    }


    /**
     * 初始化ID
     */
    protected abstract void initView();
    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    public void setStatusBar(boolean isStatusBar) {
        this.isStatusBar = isStatusBar;
    }

    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setScreenRoate(boolean isScreenRoate) {
        this.isScreenRoate = isScreenRoate;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "--->onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "--->onResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "--->onRestart()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "--->onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "--->onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.removeActivity(this);
        // A newer activity may already have overwritten the static field, so it is cleared only if
        // it still holds this one.
        if (context == this) {
            context = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only when the fragment back stack holds exactly one entry, which keeps
        // the last fragment from being popped. With 0 or 2 or more entries the default handling
        // runs.
        if (KeyEvent.KEYCODE_BACK == keyCode
                && getSupportFragmentManager().getBackStackEntryCount() == 1)
            // 最后一页且按键点击了返回事件
            return true;
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * These tests drive the functions tab and the 我的 tab of the logged-in home screen through
 * Robolectric: the plugin list with its pull-to-refresh and session expiry, the password and
 * phone-number screens, logout, and the profile's upgrade dialog. Each test reaches its screen
 * through login() and a bottom-tab click. Results are read from three places: the intent a screen
 * asks to start, the latest toast, or the title of the SweetAlert warning dialog. Where the screen
 * only changes after a server reply, waitFor polls a condition before the assertions run.
 */
package com.weltador.jqbmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltador.jqbmanager.MainActivity;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.activity.RentActivity;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.index.MenuTestCase;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCarWorkListActivity;
import com.weltador.jqbmanager.userset.UpdatePhoActivity;
import com.weltador.jqbmanager.userset.UpdatePwdActivity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FunctionsAndAccountTest extends MenuTestCase {

    /**
     * Logs in, taps the bottom-navigation entry navId and returns the home screen. The waitFor
     * whose condition holds at once only gives queued main-thread work a pass before the caller
     * reads views.
     */
    private Car_Index_Activity tab(int navId) {
        Car_Index_Activity main = login();
        click(main, navId);
        waitFor(() -> true);
        return main;
    }

    /** Opens a settings entry of the 我的 tab and starts the screen it leads to. */
    private <T extends Activity> T setting(int entryId, Class<T> type) {
        Car_Index_Activity main = tab(R.id.nav_mine);
        click(main, entryId);
        // nextStarted gives the intent the home screen asked to start. The class assertion fails
        // here if the entry leads elsewhere, before start() builds an activity of the expected
        // type from that same intent.
        Intent next = nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Sets the text directly, with no key events. This only works where the id is a plain
     * EditText; the login screen's AccountInputView fields go through type() instead.
     */
    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void pluginListOpensRentAndDeviceRentAndReloadsOnPull() {
        Car_Index_Activity main = tab(R.id.nav_funcation);
        RecyclerView list = main.findViewById(R.id.mFuncationRecycle);
        // Waits until an adapter is set and exactly two rows, the two plugins, are laid out as
        // children.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        ((View) find(list, TextView.class, "商品租赁").getParent()).performClick();
        assertEquals(RentActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        ((View) find(list, TextView.class, "设备租赁").getParent()).performClick();
        assertEquals(SharedCarWorkListActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A refresh installs a new adapter object, so a change of identity from this one marks the
        // reload as finished.
        RecyclerView.Adapter first = list.getAdapter();
        SwipeRefreshLayout pull = main.findViewById(R.id.mPullRefresh);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, standing in for a pull gesture without simulating touches.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // Also waiting for isRefreshing to be false checks that the spinner was stopped once the
        // reply arrived.
        waitFor(() -> list.getAdapter() != first && !pull.isRefreshing());
        assertEquals(2, list.getAdapter().getItemCount());

        // With the stored token set to "expired", the next refresh is expected to leave the list
        // with no rows at all, rather than keep the old ones.
        CONFIG.set("token", "expired");
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void pluginListAnsweredAfterTheScreenIsLeftIsDropped() {
        login();
        // A second home screen is built from scratch. waitForReplies lets its startup requests
        // finish, so the only reply still pending later is the plugin-list request.
        ActivityController<Car_Index_Activity> main = Robolectric.buildActivity(Car_Index_Activity.class).setup();
        waitForReplies();
        // The click and the pause/stop/destroy sequence run while holding the monitor of the
        // server's private store object. If the server takes that lock to answer, the reply can
        // only come after the screen is destroyed.
        synchronized (ReflectionHelpers.<Object>getField(server, "store")) {
            click(main.get(), R.id.nav_funcation);
            main.pause().stop().destroy();
        }
        // The late reply is delivered after the lock is released; the test passes as long as
        // handling it on the destroyed screen throws nothing.
        waitForReplies();
    }

    @Test
    public void expiredSessionOnThePluginListLeadsBackToLogin() {
        Car_Index_Activity main = login();
        // The token is spoiled before the tab is first opened, so the very first plugin-list
        // request is answered as an expired login.
        CONFIG.set("token", "expired");
        click(main, R.id.nav_funcation);
        assertTrue(alertTitle().startsWith("登录已过期"));
        confirmAlert();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        UpdatePwdActivity screen = setting(R.id.mChangepwd, UpdatePwdActivity.class);
        // "123456" is the password that login() uses for "staff". The new password is typed twice
        // identically so the local match check passes.
        fill(screen, R.id.mOldPwd, "123456");
        fill(screen, R.id.mNewPwd, "abcdef");
        fill(screen, R.id.mSurePwd, "abcdef");
        click(screen, R.id.mSubmit);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in on a fresh login screen with the new password and reaching Car_Index_Activity
        // shows the server stored the change.
        LoginActivity login = launch();
        type(login, R.id.mAccount, "staff");
        type(login, R.id.mPassword, "abcdef");
        click(login, R.id.Mlogin_Btn);
        assertEquals(Car_Index_Activity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void phoneChangesWithTheSmsCode() {
        UpdatePhoActivity screen = setting(R.id.mChangePhone, UpdatePhoActivity.class);
        fill(screen, R.id.mPhone, "13700009999");
        click(screen, R.id.mGetCode);
        // The code is only typed after the toast confirms the code request was answered. "1234" is
        // accepted here, while "0000" is rejected in settingsRejectEmptyOrWrongInput.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(screen, R.id.mCode, "1234");
        click(screen, R.id.mSubmit);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRejectEmptyOrWrongInput() {
        UpdatePwdActivity pwd = setting(R.id.mChangepwd, UpdatePwdActivity.class);
        // The checks come in this order: both fields empty gives a toast, a mismatched
        // confirmation gives a toast, and only a well-formed request reaches the server, whose
        // refusal shows as an alert.
        click(pwd, R.id.mSubmit);
        assertEquals("请输入原密码和新密码", ShadowToast.getTextOfLatestToast());
        fill(pwd, R.id.mOldPwd, "000000");
        fill(pwd, R.id.mNewPwd, "abcdef");
        fill(pwd, R.id.mSurePwd, "abcdeg");
        click(pwd, R.id.mSubmit);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        fill(pwd, R.id.mSurePwd, "abcdef");
        click(pwd, R.id.mSubmit);
        assertTrue(alertTitle().startsWith("原密码错误"));

        // The phone screen is started directly with an empty intent instead of through the
        // settings entry.
        UpdatePhoActivity phone = start(UpdatePhoActivity.class, new Intent());
        // A missing phone number is caught on the code button, a missing code on submit, and a
        // wrong code by the server's alert.
        click(phone, R.id.mGetCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(phone, R.id.mPhone, "13700009999");
        click(phone, R.id.mSubmit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(phone, R.id.mCode, "0000");
        click(phone, R.id.mSubmit);
        assertTrue(alertTitle().startsWith("验证码错误"));
    }

    @Test
    public void logoutReturnsToLogin() {
        Car_Index_Activity main = tab(R.id.nav_mine);
        click(main, R.id.logout);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void avatarOpensTheProfileWhoseUpdateShowsTheUpgradeInfo() {
        Car_Index_Activity main = tab(R.id.nav_mine);
        click(main, R.id.UserIMG);
        Intent next = nextStarted(main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity profile = start(MainActivity.class, next);
        // The profile builds its Update view after start, so the test waits for it to exist before
        // clicking.
        waitFor(() -> profile.findViewById(R.id.Update) != null);
        click(profile, R.id.Update);
        // With no upgrade info set in Beta, the dialog shows "无升级信息". It is cancelled before the
        // second click opens a new dialog.
        assertEquals("无升级信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mUpdateInfo)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        // An UpgradeInfo with only its title set is enough for the dialog text to contain "标题: "
        // followed by that title.
        UpgradeInfo info = new UpgradeInfo();
        info.title = "2.9.2 版本";
        Beta.setUpgradeInfo(info);
        click(profile, R.id.Update);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.mUpdateInfo);
        assertTrue(((TextView) dialog).getText().toString().contains("标题: 2.9.2 版本"));
        // Beta's upgrade info is static, so it is reset to null to keep this value out of later
        // tests.
        Beta.setUpgradeInfo(null);
    }
}

/*
 * Covers the order detail screen for orders reached through the first tab of item 101's order
 * list. open() navigates there, checks that the list hands on mtag "0", and waits until the order
 * id is displayed. Each test acts through buttons and dialogs and polls the displayed fields after
 * confirming the success alert: billing DR1005, swapping the device of DR1006, and ending DR1005
 * behind the manager password with a compensation entry. The last test expires the token before
 * start and expects the screen to open LoginActivity and finish.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderInfoTest extends SharedCarTestCase {

    private OderInfoActivity open(String orderId) {
        Intent intent = openOrder(0, orderId);
        assertEquals("0", intent.getStringExtra("mtag"));
        final OderInfoActivity info = start(OderInfoActivity.class, intent);
        // waitFor polls until the loaded order id appears, so later reads see loaded fields rather
        // than the layout's defaults.
        waitFor(() -> shown(info, R.id.mOrderId).equals(orderId));
        return info;
    }

    @Test
    public void billingMovesTheOrderToRefundAndLocksItsButtons() {
        final OderInfoActivity info = open("DR1005");
        // DR1005 starts as 待结算 with the device swap button visible.
        assertEquals("待结算", shown(info, R.id.mStatus));
        assertEquals(View.VISIBLE, info.findViewById(R.id.mBtnUpdateCar).getVisibility());
        click(info, R.id.mBtnCoast);
        assertEquals("操作成功", alert());
        confirm();
        // The status changes to 待退款 only after the alert is confirmed, so it is polled instead of
        // read once.
        waitFor(() -> shown(info, R.id.mStatus).equals("待退款"));
        // Once billed, the billing button is disabled and the deposit reads 200.00.
        assertFalse(info.findViewById(R.id.mBtnCoast).isEnabled());
        assertEquals("200.00", shown(info, R.id.mDeposit));
    }

    @Test
    public void swapNeedsANewDeviceIdThenShowsTheNewDevice() {
        final OderInfoActivity info = open("DR1006");
        click(info, R.id.mBtnUpdateCar);
        Dialog swap = inputDialog(R.id.mChangeCar);
        // The swap dialog opens prefilled with the order's current device, D101002.
        assertEquals("D101002", shown(swap, R.id.mDevierId));
        swap.findViewById(R.id.mChangeCar).performClick();
        // With the new-id field empty, pressing only raises the 请输入新的设备编号 toast; the dialog stays
        // open for the retry that follows.
        assertEquals("请输入新的设备编号", ShadowToast.getTextOfLatestToast());
        ((EditText) swap.findViewById(R.id.mNewCarId)).setText("D101004");
        ((EditText) swap.findViewById(R.id.mMark)).setText("电量不足");
        swap.findViewById(R.id.mChangeCar).performClick();
        assertEquals("操作成功", alert());
        // The dialog is already dismissed when the success alert shows.
        assertFalse(swap.isShowing());
        confirm();
        // After confirming, the order's device field changes to D101004.
        waitFor(() -> shown(info, R.id.mDeviceId).equals("D101004"));
    }

    @Test
    public void finishBehindTheManagerPasswordThenCompensationShowsOnTheOrder() {
        final OderInfoActivity info = open("DR1005");
        click(info, R.id.mBtnUpdateOder);
        Dialog pwd = inputDialog(R.id.mSendPwd);
        ((AccountInputView) pwd.findViewById(R.id.mPassword)).getEtAccount().setText("000000");
        pwd.findViewById(R.id.mSendPwd).performClick();
        // The wrong password 000000 gives the 管理密码错误 alert and closes the password dialog, so the
        // button has to be clicked again for a new one.
        assertTrue(alert().startsWith("管理密码错误"));
        confirm();
        assertFalse(pwd.isShowing());

        click(info, R.id.mBtnUpdateOder);
        pwd = inputDialog(R.id.mSendPwd);
        ((AccountInputView) pwd.findViewById(R.id.mPassword)).getEtAccount().setText("888888");
        pwd.findViewById(R.id.mSendPwd).performClick();
        // With the password 888888 a warning that editing ends the order appears, and only
        // confirming it goes on to the edit dialog.
        assertEquals("订单修改会结束相应订单，是否继续？", alert());
        confirm();
        Dialog edit = inputDialog(R.id.mSend_Date);
        // By the time the edit dialog shows, the toast saying DR1005 has ended has been raised and
        // the dialog shows the 200.00 deposit.
        assertEquals("订单编号：DR1005已经结束", ShadowToast.getTextOfLatestToast());
        assertEquals("押金：200.00 元", shown(edit, R.id.mDeposit));
        ((Spinner) edit.findViewById(R.id.projectID)).setSelection(1);
        ((EditText) edit.findViewById(R.id.mCompensation)).setText("15");
        ((EditText) edit.findViewById(R.id.mMsg)).setText("车身划伤");
        // Spinner position 1, amount 15 and a note are sent; the order then shows compensation
        // 15.00, type 赔偿, the note and status 待退款.
        edit.findViewById(R.id.mSend_Date).performClick();
        assertEquals("操作成功", alert());
        confirm();
        waitFor(() -> shown(info, R.id.compensation).equals("15.00"));
        assertEquals("赔偿", shown(info, R.id.compensateType));
        assertEquals("车身划伤", shown(info, R.id.compensateMark));
        assertEquals("待退款", shown(info, R.id.mStatus));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Intent intent = openOrder(0, "DR1005");
        // The token is expired after navigating but before start, so only the detail screen's own
        // first load meets the expired session.
        CONFIG.set("token", "expired");
        OderInfoActivity info = start(OderInfoActivity.class, intent);
        assertTrue(alert().startsWith("登录已过期"));
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // The detail screen finishes as it hands over to login.
        assertTrue(info.isFinishing());
    }
}

/*
 * Tests of the 赔偿 and 补偿 flows, which both start from an order list, ask for the manager password
 * in a dialog and then open PayFor_Order_Activity. sendPassword and payScreen run in that order.
 * The first taps the row and submits the password dialog. The second checks the started intent,
 * starts the screen, waits for its order id and checks its title. An empty password is refused by
 * a toast and a wrong one by a message; the wrong one starts no screen.
 */
package com.weltador.jqbmanager.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.AccountInputView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CompensationTest extends OrderTestCase {

    /** Taps the order and sends the manager password from the dialog it opens. */
    private static void sendPassword(Activity list, String orderId, String password) {
        tapRow(list, orderId);
        // The dialog is taken as the most recent one, so this must follow the tap directly, with
        // no other dialog opened in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AccountInputView) dialog.findViewById(R.id.mPassword)).getEtAccount().setText(password);
        dialog.findViewById(R.id.mSendPwd).performClick();
    }

    private static PayFor_Order_Activity payScreen(Activity list, String title) {
        Intent next = nextStarted(list);
        assertEquals(PayFor_Order_Activity.class.getName(), next.getComponent().getClassName());
        PayFor_Order_Activity screen = start(PayFor_Order_Activity.class, next);
        // The expected order id is read from the intent's own extra, so the wait works for
        // whichever order was tapped.
        waitForText(screen, R.id.mOrderId, next.getStringExtra("orderid"));
        assertEquals(title, ((TextView) screen.findViewById(R.id.mTitle)).getText().toString());
        return screen;
    }

    @Test
    public void damagesAreChargedBehindTheManagerPassword() {
        PayFor_Order_List_Activity list = open(PayFor_Order_List_Activity.class, "赔偿订单");
        waitRows(list, "DR1006", "DR1005", "DR1004", "DR1003", "DR1007", "DR1008");
        sendPassword(list, "DR1007", "888888");
        PayFor_Order_Activity screen = payScreen(list, "赔偿");
        // On the 赔偿 screen the 补偿 button is hidden, so only mBtn_PeiChang is used below.
        assertEquals(View.GONE, screen.findViewById(R.id.mBtn_BuChang).getVisibility());
        waitForText(screen, R.id.mRefundMonney, "160.00");
        setText(screen, R.id.mEditMark, "座椅损坏");
        click(screen, R.id.mBtn_PeiChang);
        // With a remark but no amount the click is refused by a toast; the amount is entered in
        // mEditDeviceID.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.mEditDeviceID, "20");
        click(screen, R.id.mBtn_PeiChang);
        sweet("是否返回上一级页面");
        // The charge of 20 is taken off the refund shown: 160.00 minus 20 gives 140.00.
        waitForText(screen, R.id.mRefundMonney, "140.00");
    }

    @Test
    public void compensatingARunningOrderEndsItFirst() {
        Compensate_Order_List_Activity list = open(Compensate_Order_List_Activity.class, "补偿订单");
        waitRows(list, "DR1006", "DR1005", "DR1004", "DR1003", "DR1007", "DR1008");
        sendPassword(list, "DR1005", "888888");
        // For DR1005 an extra confirmation says the change ends the order; once accepted, the pay
        // screen shows it as 待退款.
        confirm("订单修改会结束相应订单");
        PayFor_Order_Activity screen = payScreen(list, "补偿");
        waitForText(screen, R.id.mStatus, "待退款");
    }

    @Test
    public void emptyAndWrongPasswordsAreRefused() {
        PayFor_Order_List_Activity list = open(PayFor_Order_List_Activity.class, "赔偿订单");
        waitRows(list, "DR1006", "DR1005", "DR1004", "DR1003", "DR1007", "DR1008");
        sendPassword(list, "DR1007", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the empty-password toast, so it is dismissed first; the next
        // tap then opens a fresh dialog for getLatestDialog to return.
        ShadowDialog.getLatestDialog().dismiss();
        sendPassword(list, "DR1007", "000000");
        sweet("管理密码错误");
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}

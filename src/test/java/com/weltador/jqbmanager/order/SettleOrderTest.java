/*
 * Tests of settling an order behind a phone check. openOrder goes through the 订单结算 list, checks
 * that the intent targets Balance_Order_info_Activity, and waits for the order id to load.
 * sendCode taps 结算 and submits the code from the dialog that tap opens. A correct code leads to a
 * confirmation and a 待退款 status. An empty code gets a toast, and a wrong code gets a message that
 * leaves the order 待结算 with the screen open.
 */
package com.weltador.jqbmanager.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SettleOrderTest extends OrderTestCase {

    private Balance_Order_info_Activity openOrder(String orderId) {
        Balance_Order_List_Activity list = open(Balance_Order_List_Activity.class, "订单结算");
        waitRows(list, "DR1006", "DR1005", "DR1012", "DR1011");
        tapRow(list, orderId);
        Intent next = nextStarted(list);
        assertEquals(Balance_Order_info_Activity.class.getName(), next.getComponent().getClassName());
        Balance_Order_info_Activity screen = start(Balance_Order_info_Activity.class, next);
        waitForText(screen, R.id.mOrderId, orderId);
        return screen;
    }

    /** Taps 结算 and sends the code through the phone-code dialog. */
    private static void sendCode(Balance_Order_info_Activity screen, String code) {
        click(screen, R.id.mSubmit);
        // The latest dialog is the phone-code one only because it is read straight after the
        // submit tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mPhoneCode)).setText(code);
        dialog.findViewById(R.id.mSubmit).performClick();
    }

    @Test
    public void settledAfterThePhoneCheckWaitsForRefund() {
        Balance_Order_info_Activity screen = openOrder("DR1005");
        waitForText(screen, R.id.mStatus, "待结算");
        sendCode(screen, "1234");
        // The confirmation must name the order being settled, here DR1005.
        confirm("即将对订单编号: DR1005 的订单进行结算");
        sweet("是否返回上一级页面");
        waitForText(screen, R.id.mStatus, "待退款");
    }

    @Test
    public void emptyAndWrongPhoneCodesAreRefused() {
        Balance_Order_info_Activity screen = openOrder("DR1005");
        sendCode(screen, "");
        assertEquals("请输入手机号码后四位", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the empty-code toast, so it is dismissed before sendCode
        // opens a new one.
        ShadowDialog.getLatestDialog().dismiss();
        sendCode(screen, "0000");
        sweet("手机号码后四位不正确");
        // After the wrong code the status text is unchanged and the screen has not begun
        // finishing.
        assertEquals("待结算", ((TextView) screen.findViewById(R.id.mStatus)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}

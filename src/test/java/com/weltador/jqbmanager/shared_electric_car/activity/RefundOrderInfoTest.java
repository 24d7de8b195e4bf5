/*
 * Walks one refund order, DR1007, through its two steps from the refund tab. Before settlement the
 * screen shows a notice, hides the settle button and offers 订单修改 in the title bar. That entry
 * leads through the manager-password dialog to an edit dialog whose amount field is required.
 * After a zero amount is sent, the menu hides and the settle button shows, and settling marks the
 * order 已完成 with its refund time visible.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.AccountInputView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class RefundOrderInfoTest extends SharedCarTestCase {

    @Test
    public void modifyWithNothingToDeductBehindThePasswordThenSettleCompletesTheRefund() {
        // openOrder is given the refund tab's view id, which it clicks before tapping the order's
        // row.
        final RefundOderInfoActivity info = start(RefundOderInfoActivity.class, openOrder(R.id.nav_refund, "DR1007"));
        waitFor(() -> shown(info, R.id.mOrderId).equals("DR1007"));
        assertEquals("你目前有订单尚未清算，请点击订单修改结算", shown(info, R.id.mNoticeShow));
        assertEquals(View.GONE, info.findViewById(R.id.mBtnCoast).getVisibility());
        assertEquals("订单修改", shown(info, R.id.mRite_Title_Menu));
        click(info, R.id.mRite_Title_Menu);
        Dialog pwd = inputDialog(R.id.mSendPwd);
        ((AccountInputView) pwd.findViewById(R.id.mPassword)).getEtAccount().setText("888888");
        pwd.findViewById(R.id.mSendPwd).performClick();
        Dialog edit = inputDialog(R.id.mSend_Date);
        // Here the edit dialog's send button reads 订 单 清 算.
        assertEquals("订 单 清 算", shown(edit, R.id.mSend_Date));
        ((EditText) edit.findViewById(R.id.mMsg)).setText("无损坏");
        edit.findViewById(R.id.mSend_Date).performClick();
        // With only a note filled in, sending is refused with a 请输入金额 toast and the dialog stays
        // for the retry.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.mCompensation)).setText("0");
        edit.findViewById(R.id.mSend_Date).performClick();
        assertEquals("操作成功", alert());
        confirm();
        waitFor(() -> shown(info, R.id.compensation).equals("0.00"));
        assertEquals("补偿", shown(info, R.id.compensateType));
        // With 0 deducted, the type reads 补偿 and the refund is 160.00; the same amount remains
        // after settling.
        assertEquals("160.00", shown(info, R.id.refund));
        assertEquals(View.VISIBLE, info.findViewById(R.id.mBtnCoast).getVisibility());
        // After the edit, only one action is offered: the settle button shows and the title-bar
        // menu hides.
        assertEquals(View.GONE, info.findViewById(R.id.mRite_Title_Menu).getVisibility());

        click(info, R.id.mBtnCoast);
        assertEquals("操作成功", alert());
        confirm();
        waitFor(() -> shown(info, R.id.mStatus).equals("已完成"));
        assertEquals("160.00", shown(info, R.id.refund));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_refundTime).getVisibility());
    }
}

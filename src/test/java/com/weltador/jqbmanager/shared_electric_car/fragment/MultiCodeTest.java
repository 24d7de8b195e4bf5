/*
 * Works on the status screen of 游船码头, whose rows are device classes rather than single devices.
 * classes() opens that screen, waits for rows C201 and C202, taps C201, and leaves its quantities
 * dialog on top for each test. Each test opens a change dialog from the quantities dialog and
 * submits through send with a choice index, an amount and a note. Where a send must be refused,
 * requests() is read before and after it to show no request was made.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Per-class quantities of the multi-code item 102 (type 2), from the status manager's 设备状态 button. */
public class MultiCodeTest extends SharedCarTestCase {

    private Activity classes() {
        Activity screen = manage(R.id.mCar_Status, "游船码头");
        waitRows(screen, R.id.mRecycle, R.id.classId, "C201", "C202");
        tapRow(screen, R.id.mRecycle, R.id.classId, "C201");
        return screen;
    }

    @Test
    public void rentableQuantityBecomesUnrentable() {
        Activity screen = classes();
        TextView unrent = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.device_unrent);
        // C201 shows 5 rentable; moving 2 with the note 保养 leaves 3 in the first row's unusedNum
        // and 4 in its cantNum.
        assertEquals("5", unrent.getText().toString());
        ((android.view.View) unrent.getParent()).performClick();
        send(1, "2", "保养");
        confirm("操作成功");
        waitFor(() -> rows(screen, R.id.mRecycle, R.id.unusedNum).get(0).equals("3")
                && rows(screen, R.id.mRecycle, R.id.cantNum).get(0).equals("4"));
    }

    @Test
    public void faultDialogNeedsAQuantityAndStock() {
        Activity screen = classes();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_fault).performClick();
        int before = requests();
        // An empty amount raises 请输入数量 and the request count is unchanged, so this check runs
        // before any request.
        send(0, "", "修好");
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests());
        send(0, "9", "修好");
        // An amount of 9 gets past the local check, and the reply is a stock-shortage toast, so it
        // is polled.
        waitFor(() -> "库存数量不足,操作失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChangeTypeLeftByAnotherDialogIsNotSent() {
        classes();
        AlertDialog quantities = ShadowAlertDialog.getLatestAlertDialog();
        // The fault dialog is used once with an empty amount and dismissed, then the
        // rentable-quantity dialog is opened from the same quantities dialog.
        quantities.findViewById(R.id.ll_fault).performClick();
        send(0, "", "修好");
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((View) quantities.findViewById(R.id.device_unrent).getParent()).performClick();
        int before = requests();
        send(0, "1", "保养");
        // With a valid amount this second dialog still refuses with 请选择更改类型 and makes no request.
        assertEquals("请选择更改类型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests());
    }
}

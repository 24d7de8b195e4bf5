/*
 * Exercises the check-in, check-out and attendance history screens reached from the menu. check is
 * shared by both check screens. It waits for the unchecked state and verifies that the total field
 * follows the two counts. It then submits and expects the checked state with the button disabled.
 * The history test reads the SmartTable's rows before and after picking a month, and the last test
 * shows an expired token sending the user back to login.
 */
package com.weltador.jqbmanager.work;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.WorkChckListEnity;
import com.weltador.jqbmanager.index.MenuTestCase;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkTest extends MenuTestCase {

    /** Waits for 未打卡, enters the counts, submits and waits for 已打卡. */
    private static void check(Activity screen) {
        TextView notice = screen.findViewById(R.id.mNotice);
        waitFor(() -> "未打卡".equals(notice.getText().toString()));
        ((EditText) screen.findViewById(R.id.car_use_count_num)).setText("7");
        ((EditText) screen.findViewById(R.id.car_question_count_num)).setText("3");
        // The total field is the sum of the usable and faulty counts: 7 + 3 gives 10.
        assertEquals("10", ((EditText) screen.findViewById(R.id.car_count_num)).getText().toString());
        // A count too long for a number leaves the total as it was.
        ((EditText) screen.findViewById(R.id.car_use_count_num)).setText("99999999999");
        assertEquals("10", ((EditText) screen.findViewById(R.id.car_count_num)).getText().toString());
        ((EditText) screen.findViewById(R.id.car_use_count_num)).setText("7");
        click(screen, R.id.btn_sgin);
        waitFor(() -> "已打卡".equals(notice.getText().toString()));
        // Once checked, the button stays disabled and the total keeps the submitted value.
        assertFalse(screen.findViewById(R.id.btn_sgin).isEnabled());
        assertEquals("10", ((EditText) screen.findViewById(R.id.car_count_num)).getText().toString());
    }

    @Test
    public void checkInSendsTheCountsAndShowsChecked() {
        WorkOn_Activity on = start(WorkOn_Activity.class, openMenu("上班打卡"));
        check(on);
        // Check-in, unlike the shared steps, must also have shown a SweetAlertDialog at some point
        // during the test.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog));
    }

    @Test
    public void checkOutSendsTheCountsAndShowsChecked() {
        check(start(WorkOut_Activity.class, openMenu("下班打卡")));
    }

    @Test
    public void historyShowsAllChecksThenTheMonthPicked() {
        WorkList_Activity list = start(WorkList_Activity.class, openMenu("考勤记录"));
        SmartTable table = list.findViewById(R.id.mCheckList);
        waitFor(() -> table.getTableData() != null);
        // Before any month is picked the table lists every check, ten rows.
        assertEquals(10, table.getTableData().getT().size());
        click(list, R.id.mRite_Title_Menu);
        // Waits for the dialog carrying the date prompt title, since any other dialog shown
        // earlier would also satisfy a bare isShowing check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "请选择日期") != null);
        pickOption(1);
        waitFor(() -> table.getTableData().getT().size() == 3);
        // The unchecked cast relies on the table having been built from WorkChckListEnity rows.
        // Each of the three remaining rows must fall in the picked month.
        for (WorkChckListEnity row : (List<WorkChckListEnity>) table.getTableData().getT()) {
            assertTrue(row.getCheckTime().startsWith("2024-05"));
        }
    }

    @Test
    public void expiredSessionOnCheckInLeadsBackToLogin() {
        Intent intent = openMenu("上班打卡");
        // The token is swapped after the menu Intent is built, so the expired session is met only
        // by the check-in screen's own requests.
        CONFIG.set("token", "expired");
        WorkOn_Activity on = start(WorkOn_Activity.class, intent);
        confirmAlert();
        // Confirming the alert leads to LoginActivity and finishes the check-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(on).getNextStartedActivity().getComponent().getClassName());
        assertTrue(on.isFinishing());
    }
}

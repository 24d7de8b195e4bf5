/*
 * Exercises the attendance menu of 电动观光车: clocking on, clocking off and the record table. The
 * first test fills the two count fields on the clock-on screen and expects their sum as the total.
 * It then records a clock-on, clocks off, and expects 12 rows in the records table. The second
 * test opens the records at once, expecting 10 rows. It picks a month from the dialog behind the
 * title menu to filter them, then cancels a second dialog to show every row again.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkCheckTest extends SharedCarTestCase {

    @Test
    public void clockOnKeepsTheTotalAndLocksTheScreenThenClockOffIsRecorded() {
        Device_WorkActivity menu = start(Device_WorkActivity.class, openMenu("电动观光车", "考勤打卡"));
        click(menu, R.id.mWork_On);
        final SharedCar_WorkOnActivity on = start(SharedCar_WorkOnActivity.class, nextStarted(menu));
        // The notice is filled after loading, so the wait makes sure the screen reads 尚未打卡 before
        // the counts are typed.
        waitFor(() -> shown(on, R.id.mNotice).equals("尚未打卡"));
        ((EditText) on.findViewById(R.id.car_use_count_num)).setText("9");
        ((EditText) on.findViewById(R.id.car_question_count_num)).setText("3");
        // The total follows the two fields as they change: 9 plus 3 gives 12.
        assertEquals("12", shown(on, R.id.car_count_num));
        click(on, R.id.btn_sgin);
        assertEquals("操作成功", alert());
        confirm();
        waitFor(() -> shown(on, R.id.mNotice).equals("已经打卡"));
        // After clocking on, the button is disabled and the total stays 12.
        assertFalse(on.findViewById(R.id.btn_sgin).isEnabled());
        assertEquals("12", shown(on, R.id.car_count_num));

        click(menu, R.id.mWork_Out);
        final SharedCar_WorkOutActivity out = start(SharedCar_WorkOutActivity.class, nextStarted(menu));
        // The clock-off screen reuses btn_sgin with the label 下班打卡.
        assertEquals("下班打卡", shown(out, R.id.btn_sgin));
        waitFor(() -> shown(out, R.id.mNotice).equals("尚未打卡"));
        // A count too long for a number leaves the total as it was.
        String total = shown(out, R.id.car_count_num), usable = shown(out, R.id.car_use_count_num);
        ((EditText) out.findViewById(R.id.car_use_count_num)).setText("99999999999");
        // 99999999999 exceeds the int maximum of 2147483647, so the total must equal the value
        // read before the change.
        assertEquals(total, shown(out, R.id.car_count_num));
        ((EditText) out.findViewById(R.id.car_use_count_num)).setText(usable);
        // The original count was put back first, so clocking off sends the values the screen
        // loaded.
        click(out, R.id.btn_sgin);
        assertEquals("操作成功", alert());
        // The records table is opened from the same menu; 12 rows are expected once its data is
        // set.
        click(menu, R.id.mWork_List);
        CheckListForWorkActivity records = start(CheckListForWorkActivity.class, nextStarted(menu));
        SmartTable<?> table = records.findViewById(R.id.mCheckList);
        waitFor(() -> table.getTableData() != null);
        assertEquals(12, table.getTableData().getT().size());
    }

    @Test
    public void recordsFilterByTheMonthPickedAndCancelShowsAllAgain() {
        Device_WorkActivity menu = start(Device_WorkActivity.class, openMenu("电动观光车", "考勤打卡"));
        click(menu, R.id.mWork_List);
        CheckListForWorkActivity records = start(CheckListForWorkActivity.class, nextStarted(menu));
        SmartTable<?> table = records.findViewById(R.id.mCheckList);
        waitFor(() -> table.getTableData() != null);
        // Unfiltered, the table has 10 rows, and a 2024-06-12 17:45:00 entry appears in the text
        // of the table view.
        assertEquals(10, table.getTableData().getT().size());
        assertTrue(text(table).contains("2024-06-12 17:45:00"));
        click(records, R.id.mRite_Title_Menu);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog months = ShadowDialog.getLatestDialog();
        // Tapping the 2024-05 row narrows the table to 3 rows and closes the month dialog.
        tap((RecyclerView) months.findViewById(R.id.recycleList), "2024-05");
        waitFor(() -> table.getTableData().getT().size() == 3);
        assertFalse(months.isShowing());
        click(records, R.id.mRite_Title_Menu);
        // Waiting for a dialog other than months makes sure the cancel button belongs to the newly
        // opened one.
        waitFor(() -> ShadowDialog.getLatestDialog() != months && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn_Cancel).performClick();
        // Cancel removes the filter, and the table returns to 10 rows.
        waitFor(() -> table.getTableData().getT().size() == 10);
    }
}

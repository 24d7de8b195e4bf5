/*
 * Tests for moving an order to another device. openOrder serves both tests. It opens the
 * change-car list, taps an order and checks that the intent targets Change_Car_Activity. It then
 * starts that screen and waits for the order id so the fields hold loaded data. A valid device id
 * replaces the shown device, while an empty or unrentable one is refused.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;

import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ChangeCarTest extends OrderTestCase {

    private Change_Car_Activity openOrder(String orderId) {
        Change_Car_List_Activity list = open(Change_Car_List_Activity.class, "换车");
        waitRows(list, "DR1006", "DR1005", "DR1012", "DR1011");
        tapRow(list, orderId);
        Intent next = nextStarted(list);
        assertEquals(Change_Car_Activity.class.getName(), next.getComponent().getClassName());
        Change_Car_Activity screen = start(Change_Car_Activity.class, next);
        // Waiting for the order id means the detail has been answered, so the device field read
        // later holds loaded data rather than the layout default.
        waitForText(screen, R.id.mOrderId, orderId);
        return screen;
    }

    @Test
    public void orderMovesToTheNewDevice() {
        Change_Car_Activity screen = openOrder("DR1005");
        assertEquals("D101001", ((android.widget.TextView) screen.findViewById(R.id.mDeviceId)).getText().toString());
        setText(screen, R.id.mEditDeviceID, "D101003");
        setText(screen, R.id.mEditMark, "车辆故障");
        click(screen, R.id.send);
        sweet("是否返回上一级页面");
        waitForText(screen, R.id.mDeviceId, "D101003");
    }

    @Test
    public void emptyDeviceAndBusyDeviceAreRefused() {
        Change_Car_Activity screen = openOrder("DR1005");
        int before = requests();
        setText(screen, R.id.mEditMark, "车辆故障");
        click(screen, R.id.send);
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
        // The unchanged request count shows the empty device id is rejected on the screen before
        // anything is sent.
        assertEquals(before, requests());

        setText(screen, R.id.mEditDeviceID, "D101006");
        click(screen, R.id.send);
        sweet("该设备不可租赁");
        // After the 该设备不可租赁 refusal the shown device is still D101001, the value it had before the
        // attempt.
        assertEquals("D101001", ((android.widget.TextView) screen.findViewById(R.id.mDeviceId)).getText().toString());
    }
}

/*
 * Starts, after a login, each activity whose name the regex finds in src/main/AndroidManifest.xml,
 * giving it the string extras listed for that name in EXTRAS. It fails once at the end, listing
 * every screen that threw while starting or was finishing about 300 ms later. EXTRAS rows are
 * split on spaces into a map keyed by manifest name, so each key must be spelled exactly as the
 * manifest spells it, with relative names starting with a dot. Camera, location and storage
 * permissions are granted and the BluetoothLeService bind is answered before the loop, so screens
 * that need them get past their start.
 */
package com.weltador.jqbmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.weltador.jqbmanager.Server.BluetoothLeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest opens, after a login, with the extras its callers put. */
public class ManifestActivitiesTest extends AppTestCase {
    /**
     * Each fragment begins with a space, so appending it to a manifest name adds one
     * space-separated key=value token per extra. A value must hold no space and no second '=', or
     * the split below cuts it.
     */
    private static final String ITEM = " itemid=101 itemname=电动观光车", PLACE = " area=1.东门景区 point=11.东门游客中心",
            SHARED = " itemId=101 itemName=电动观光车 type=1 online=1";
    /** Manifest name, then each extra its caller puts as key=value. */
    private static final String[] EXTRAS = {
            ".activity.OrderListActivity" + PLACE, ".activity.ScanActivity" + PLACE, ".activity.StockActivity" + PLACE,
            ".activity.RentOrderInfoActivity" + PLACE + " oderId=R1001",
            ".device.Device_Report_Activity" + ITEM, ".device.Report_Conform_List_Activity" + ITEM,
            ".device.LockManageActivity itemid=101 zoneid=1", ".warning.view.WarningActivity itemid=101 zoneid=1",
            ".warning.view.WarningLibMapActivity itemid=101 zoneid=1 lat=30.2662 lon=120.1450 deviceid=D101001 level=1",
            ".logs.LogsActivity" + ITEM, ".report.Report_H5_Activity" + ITEM + " itemzone=电动观光车 zoneid=1 zonename=西湖景区",
            ".manager.Car_Dispatch_Activity" + ITEM + " zoneid=1 tag_type=25",
            ".manager.Car_Map_And_List_Activity" + ITEM + " zoneid=1 tag_type=17",
            ".manager.Car_Problem_And_Guestlist_Activity" + ITEM + " zoneid=1 tag_type=17",
            ".manager.Car_Rent_Change_List_Activity" + ITEM, ".manager.Guest_ProblemsInfo_Activity faultId=F1001",
            ".order.Activate_Order_List_Activity" + ITEM, ".order.Change_Car_List_Activity" + ITEM,
            ".order.Balance_Order_List_Activity" + ITEM + " clearingCheckFlag=1",
            ".order.Balance_Order_info_Activity orderid=DR1005 clearingCheckFlag=1",
            ".order.Change_Car_Activity orderid=DR1005 itemid=101", ".order.Compensate_Order_List_Activity" + ITEM,
            ".order.PayFor_Order_List_Activity" + ITEM, ".order.PayFor_Order_Activity orderid=DR1009 itemid=101 tag=PayFor_Order_List_Activity",
            ".order.Search_Order_List_Activity" + ITEM, ".order.Search_Order_Info_Activity orderid=DR1009" + ITEM,
            ".order.Settlement_Order_list_Activity" + ITEM, ".order.Settlement_Order_Info_Activity orderid=DR1009" + ITEM,
            ".work.WorkList_Activity" + ITEM, ".work.WorkOn_Activity" + ITEM, ".work.WorkOut_Activity" + ITEM,
            ".shared_electric_car.Shared_Car_MainActivity" + SHARED,
            ".shared_electric_car.activity.Device_WorkActivity" + SHARED,
            ".shared_electric_car.activity.SharedCar_OrderList_Activity" + SHARED,
            ".shared_electric_car.activity.Device_Fault_Activity" + SHARED,
            ".shared_electric_car.activity.SharedCar_Status_MannagerActivity" + SHARED,
            ".shared_electric_car.activity.Map_Car_Show_Activity" + SHARED,
            ".shared_electric_car.activity.SharedCar_WorkOnActivity itemId=101 itemName=电动观光车",
            ".shared_electric_car.activity.SharedCar_WorkOutActivity itemId=101 itemName=电动观光车",
            ".shared_electric_car.activity.CheckListForWorkActivity itemId=101 itemName=电动观光车",
            ".shared_electric_car.activity.SharedCar_All_Status_Activity" + SHARED + " tag=0",
            ".shared_electric_car.activity.SharedCar_Rent_Status_Update_Activity" + SHARED + " tag=1",
            ".shared_electric_car.activity.SharedCar_Faul_Status_Update_Activity" + SHARED + " tag=2",
            ".shared_electric_car.activity.OderInfoActivity oderId=DR1005 itemName=电动观光车 itemId=101 type=1 mtag=2",
            ".shared_electric_car.activity.RefundOderInfoActivity oderId=DR1007 itemName=电动观光车 itemId=101 type=1",
            // Nothing starts these two; their code reads what the sibling screens get.
            ".activity.ReportActivity" + PLACE, ".shared_electric_car.activity.SharedCar_Rent_Status_Change_Activity" + SHARED,
    };

    @Test
    public void everyActivityOpens() throws Exception {
        // Logged in first, so each screen starts in a logged-in session.
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric binds no service by itself; the lock screen's BLE service binds as on a device.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BluetoothLeService.class);
        // Maps the bind intent to the binder that a freshly created BluetoothLeService returns
        // from onBind, so a bindService call from any screen connects to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.buildService(BluetoothLeService.class).create().get().onBind(bind));
        Map<String, String[]> extras = new HashMap<>();
        for (String row : EXTRAS) {
            // The key is the first token, the manifest name; a later row with the same name would
            // replace an earlier one.
            extras.put(row.split(" ")[0], row.split(" "));
        }
        // Matches only activity tags whose first attribute is android:name, written after exactly
        // one space; group 1 is the name as the manifest writes it.
        Matcher names = Pattern.compile("<activity android:name=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8"));
        List<String> failures = new ArrayList<>();
        while (names.find()) {
            String name = names.group(1);
            Intent intent = new Intent();
            // A name not listed in EXTRAS gets a one-element row, so the loop below adds nothing
            // and the screen opens with an empty intent.
            String[] row = extras.getOrDefault(name, new String[] {name});
            for (int i = 1; i < row.length; i++) {
                // Every extra is a String: "oderId=R1001" becomes key "oderId" with value "R1001".
                // A token without '=' throws ArrayIndexOutOfBoundsException here, outside the try,
                // which ends the whole test.
                intent.putExtra(row[i].split("=")[0], row[i].split("=")[1]);
            }
            try {
                // Relative names get the app package prefixed, so .logs.LogsActivity becomes
                // com.weltador.jqbmanager.logs.LogsActivity. A class that is not an Activity fails
                // asSubclass and is recorded below.
                Activity screen = start(Class.forName(name.startsWith(".") ? "com.weltador.jqbmanager" + name : name)
                        .asSubclass(Activity.class), intent);
                // waitFor keeps polling until 300 ms of wall-clock time have passed, giving work
                // posted during start time to run. A screen that closes itself after that work is
                // still caught by the check below.
                final long until = System.currentTimeMillis() + 300;
                waitFor(() -> System.currentTimeMillis() > until);
                if (screen.isFinishing()) {
                    failures.add(name + " finishes when it opens");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(name + ": " + e);
            }
        }
        // The message lists one failure per line, so a single run reports every screen that broke.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}

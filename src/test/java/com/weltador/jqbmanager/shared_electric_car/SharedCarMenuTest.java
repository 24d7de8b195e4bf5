/*
 * Tests the shared-car item menu reached from the work list. Tapping 电动观光车 opens a menu with five
 * entries, and its 车辆位置 entry starts the map screen with the item's extras. Tapping 游船码头 opens a
 * menu without that entry. entries reads the entry labels from the menu's grid after forcing a
 * layout.
 */
package com.weltador.jqbmanager.shared_electric_car;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.activity.Map_Car_Show_Activity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCarTestCase;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCarWorkListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SharedCarMenuTest extends SharedCarTestCase {

    private static List<String> entries(Shared_Car_MainActivity menu) {
        RecyclerView grid = menu.findViewById(R.id.main_recycleview);
        // The grid is laid out 2000 pixels tall so each entry gets a child view; only children are
        // read below.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.mName_main)).getText().toString());
        return names;
    }

    @Test
    public void itemMenuShowsFiveEntriesOnlineAndFourOffline() {
        SharedCarWorkListActivity list = openWorkList();
        RecyclerView items = list.findViewById(R.id.mRecycle);
        tap(items, "电动观光车");
        Shared_Car_MainActivity online = start(Shared_Car_MainActivity.class, nextStarted(list));
        assertEquals("电动观光车", ((TextView) online.findViewById(R.id.mTitle)).getText().toString());
        assertEquals(Arrays.asList("考勤打卡", "订单管理", "故障上报", "车辆状态", "车辆位置"), entries(online));
        tap((RecyclerView) online.findViewById(R.id.main_recycleview), "车辆位置");
        Intent map = nextStarted(online);
        assertEquals(Map_Car_Show_Activity.class.getName(), map.getComponent().getClassName());
        // The map intent carries item id, item name, type and online flag as string extras.
        assertEquals(Arrays.asList("101", "电动观光车", "1", "1"), Arrays.asList(map.getStringExtra("itemId"),
                map.getStringExtra("itemName"), map.getStringExtra("type"), map.getStringExtra("online")));

        tap(items, "游船码头");
        // The same work list is tapped again, and its next started intent opens the 游船码头 menu with
        // four entries.
        assertEquals(Arrays.asList("考勤打卡", "订单管理", "故障上报", "车辆状态"),
                entries(start(Shared_Car_MainActivity.class, nextStarted(list))));
    }
}

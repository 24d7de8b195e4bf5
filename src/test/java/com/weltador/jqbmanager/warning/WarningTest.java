/*
 * Covers the fence alarm list and the map screen one of its rows opens. The list test applies
 * level, device id and date filters, clears them, checks the date-range refusal and pulls to load
 * more and refresh. After each step it waits for the adapter's item count. The map test follows
 * the first row's Intent into the map screen and checks the marker, the fence polygon with its
 * hole, the camera zoom and the locate button.
 */
package com.weltador.jqbmanager.warning;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polygon;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.MenuTestCase;
import com.weltador.jqbmanager.warning.view.WarningActivity;
import com.weltador.jqbmanager.warning.view.WarningLibMapActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WarningTest extends MenuTestCase {

    private static RecyclerView rows(WarningActivity alarms) {
        // find is given null as text, so it is asked only for the RecyclerView inside the
        // pull-to-load view.
        return (RecyclerView) find(alarms.findViewById(R.id.pullLoadMoreRecyclerView), RecyclerView.class, null);
    }

    private static void search(WarningActivity alarms, int expected) {
        click(alarms, R.id.mSearchBtn);
        // The click alone does not update the list, so the helper waits until the adapter holds
        // the expected number of alarms.
        waitFor(() -> rows(alarms).getAdapter().getItemCount() == expected);
    }

    @Test
    public void alarmListFiltersByLevelDeviceAndDatesClearsAndReloads() {
        WarningActivity alarms = start(WarningActivity.class, openMenu("围栏告警"));
        waitFor(() -> rows(alarms).getAdapter().getItemCount() == 7);
        click(alarms, R.id.mStatus);
        // Option 1 of the level picker is the yellow level, as the label check below shows.
        pickOption(1);
        assertEquals("黄色告警", ((TextView) alarms.findViewById(R.id.mStatus)).getText().toString());
        search(alarms, 3);
        ((EditText) alarms.findViewById(R.id.mEditDeviceID)).setText("D101001");
        search(alarms, 1);
        click(alarms, R.id.mClear);
        // Clearing drops every filter, so the count goes back to the unfiltered seven.
        waitFor(() -> rows(alarms).getAdapter().getItemCount() == 7);

        ((EditText) alarms.findViewById(R.id.mEditStartTime)).setText("2024-06-01");
        click(alarms, R.id.mSearchBtn);
        // With only a start date the search is refused with a toast, before any list change.
        assertEquals("请输入有效时间范围", ShadowToast.getTextOfLatestToast());
        ((EditText) alarms.findViewById(R.id.mEditEndTime)).setText("2024-06-30");
        search(alarms, 5);

        // The pull listener is read by reflection from the view's private field. After load-more
        // and refresh the count must still be five, so a refresh keeps the date filter.
        PullLoadMoreRecyclerView.PullLoadMoreListener pull = ReflectionHelpers.getField(alarms.findViewById(R.id.pullLoadMoreRecyclerView), "listener");
        pull.onLoadMore();
        pull.onRefresh();
        waitFor(() -> rows(alarms).getAdapter().getItemCount() == 5);
    }

    @Test
    public void alarmRowOpensTheMapWithMarkerFenceAndMyLocation() {
        WarningActivity alarms = start(WarningActivity.class, openMenu("围栏告警"));
        waitFor(() -> rows(alarms).getChildCount() > 0);
        rows(alarms).getChildAt(0).performClick();
        Intent intent = nextStarted(alarms);
        assertEquals("D101002", intent.getStringExtra("deviceid"));
        // Device id and latitude travel as string extras, and the map screen is started with this
        // same Intent.
        assertEquals("30.2655", intent.getStringExtra("lat"));

        // Location and storage permissions are granted on the application before the map screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WarningLibMapActivity map = start(WarningLibMapActivity.class, intent);
        AMap aMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        assertEquals(1, aMap.getMapScreenMarkers().size());
        assertNotNull(aMap.getMapScreenMarkers().get(0).getIcon(map));
        // The screen first centres on the alarm at zoom 15.5; the locate button later changes it
        // to 20.
        waitFor(() -> aMap.getCameraPosition().zoom == 15.5f);
        // The map's polygon list is read by reflection. One polygon with one hole is what the
        // screen draws for this item's fence.
        List<Polygon> fence = ReflectionHelpers.getField(aMap, "polygons");
        assertEquals(1, fence.size());
        assertEquals(1, fence.get(0).getHoleOptions().size());

        click(map, R.id.mDingweiBtn);
        // 200 ms of main-looper time pass after the click, so locating has begun before the
        // simulated position arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        simulateLocation(30.26, 120.15);
        waitFor(() -> aMap.getCameraPosition().zoom == 20f);
        // The camera must end near the simulated latitude, within 0.01 degrees.
        assertEquals(30.26, aMap.getCameraPosition().target.latitude, 0.01);
    }
}

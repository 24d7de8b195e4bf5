/*
 * Drives the shared-car map screen and two screens that the tests start directly, under
 * Robolectric with the main looper advanced by hand. The map test grants the location and storage
 * permissions and binds a real TimerService so its ticks reach the activity. It then feeds one
 * location fix and advances the clock in ten-second steps: first to see the vehicle markers drawn,
 * then, after the stored token is set to "expired", to see the expired-session alert lead to
 * LoginActivity. The second test signs in without the main screen and starts the order search and
 * rent-status change screens with hand-built intents.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.service.TimerService;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapAndUnstartedScreensTest extends SharedCarTestCase {

    @Test
    public void firstFixCentresTheMapAndEachTimerTickRedrawsTheVehiclesUntilTheSessionExpires() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so any permission check made while it is set up
        // already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not create a service on bindService by itself; registering the binder
        // from onBind under the TimerService component makes the activity's bind request connect
        // to this instance.
        TimerService timer = Robolectric.setupService(TimerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class), timer.onBind(new Intent()));
        Intent intent = openMenu("电动观光车", "车辆位置");
        final Map_Car_Show_Activity map = Robolectric.buildActivity(Map_Car_Show_Activity.class, intent).setup().get();
        assertEquals("车辆查找", shown(map, R.id.mTitle));
        // Lets 200 ms of delayed main-thread work run, so work posted during setup has finished
        // before the fix is fed in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        simulateLocation(30.2560, 120.1450);
        // idle() runs everything queued now, so the fix's callbacks are delivered before
        // getMyLocation is read.
        shadowOf(Looper.getMainLooper()).idle();
        final AMap aMap = ((MapView) map.findViewById(R.id.mMap)).getMap();
        assertTrue(aMap.getMyLocation() != null);

        // Advances virtual time by ten seconds so timer work scheduled in that span runs; waitFor
        // then polls until exactly 10 markers are on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> aMap.getMapScreenMarkers().size() == 10);
        boolean found = false;
        // The |= keeps found true once any marker's title matches, so D101008 only has to be
        // somewhere among the drawn vehicles.
        for (Marker m : aMap.getMapScreenMarkers()) found |= "D101008".equals(m.getTitle());
        assertTrue(found);

        // The ticks after this point run with the token "expired", and the test expects the 登录已过期
        // alert to come from them instead of a redraw.
        CONFIG.set("token", "expired");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(alert().startsWith("登录已过期"));
        confirm();
        // nextStarted reads the intent the map screen started on confirm, which must name
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(map).getComponent().getClassName());
    }

    @Test
    public void orderSearchAndTheAlternativeRentStatusScreenOpenWhenStarted() {
        // signIn logs in but opens no main screen, because both screens here are started from test
        // intents, not from a menu.
        signIn();
        Oder_Finde_Activity find = start(Oder_Finde_Activity.class, new Intent());
        click(find, R.id.mBtn_Search);
        // Searching with no input must leave the screen open rather than finish it.
        assertFalse(find.isFinishing());
        // item() supplies the extras a menu would pass: item id 101, its name, type "1" and online
        // "1".
        SharedCar_Rent_Status_Change_Activity change = start(SharedCar_Rent_Status_Change_Activity.class, item("101", "电动观光车", "1", "1"));
        // A child in each frame shows the action bar and the content were attached on start.
        assertTrue(((ViewGroup) change.findViewById(R.id.mFram_action_change_bar)).getChildCount() > 0);
        assertTrue(((ViewGroup) change.findViewById(R.id.mFram_content_car)).getChildCount() > 0);
    }
}

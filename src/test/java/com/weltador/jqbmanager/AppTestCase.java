package com.weltador.jqbmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.AccountInputView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets stubs/server with a fresh seed on one port of this
 * machine, and the app is pointed at it by its base-URL setting, read when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static int port;
    protected StubServer server;

    @BeforeClass
    public static void pointAppAtServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("jqbmanager.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(port);
        // ButterKnife ignores clicks until a post re-enables them; a new test's looper never runs that post.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // FileProvider keeps the storage roots it first saw; each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        // The app's Volley threads outlive the test: stop them, or a late request reaches the next
        // test's server (same port) and its reply runs a callback of this test's screens there.
        RequestQueue queue = queue();
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        server.stop();
    }

    private static RequestQueue queue() {
        return MApplication.getInstance() == null ? null : ReflectionHelpers.getField(MApplication.getInstance(), "requestQueue");
    }

    /** Runs the main looper until every request the app has sent is answered and its reply handled. */
    protected static void waitForReplies() {
        waitFor(() -> {
            Set<?> open = queue() == null ? Collections.emptySet() : ReflectionHelpers.getField(queue(), "mCurrentRequests");
            synchronized (open) {
                return open.isEmpty();
            }
        });
    }

    /** How many API requests the server has answered, once the app has no request open. */
    protected int requests() {
        waitForReplies();
        return server.requestCount();
    }

    /** Runs the main looper (where Volley delivers replies) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts an activity the way the app does, with the intent (and extras) its caller gives. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen, recreates its activity as a rotation does, and checks its container then holds one view. */
    protected static void recreated(Class<? extends Activity> type, Intent intent, int container) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        waitForReplies();
        screen.recreate();
        waitForReplies();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(container)).getChildCount());
    }

    /** An intent for the screen with the extras given as name, value pairs. */
    protected static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(() -> text.equals(text(activity, id)));
    }

    /** Lays the list out and returns the text of the view textId in each row it shows. */
    protected static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    /** Waits for a shown SweetAlert whose title or content contains the text. */
    protected static SweetAlertDialog sweet(final String text) {
        final SweetAlertDialog[] found = new SweetAlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof SweetAlertDialog && d.isShowing() && (text(d, cn.pedant.SweetAlert.R.id.title_text).contains(text)
                        || text(d, cn.pedant.SweetAlert.R.id.content_text).contains(text))) found[0] = (SweetAlertDialog) d;
            return found[0] != null;
        });
        return found[0];
    }

    protected static void confirm(String text) {
        sweet(text).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    protected static void type(Activity activity, int accountInputId, String text) {
        ((AccountInputView) activity.findViewById(accountInputId)).getEtAccount().setText(text);
    }

    /** Taps the view once the app has no request open, as a user waits for a screen to load. */
    protected static void click(Activity activity, int viewId) {
        waitForReplies();
        View view = activity.findViewById(viewId);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the manifest names as the launcher. */
    protected static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return start(LoginActivity.class, launch);
    }

    /** Logs in from the launcher with a seed account and returns the screen the app opens, once its loads are in. */
    protected Car_Index_Activity login() {
        LoginActivity login = launch();
        type(login, R.id.mAccount, "staff");
        type(login, R.id.mPassword, "123456");
        click(login, R.id.Mlogin_Btn);
        Intent next = nextStarted(login);
        assertEquals(Car_Index_Activity.class.getName(), next.getComponent().getClassName());
        Car_Index_Activity index = start(Car_Index_Activity.class, next);
        waitForReplies();
        return index;
    }

    /** The device's GPS reports this position now, as the location service hands it to listeners. */
    protected static void simulateLocation(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }
}

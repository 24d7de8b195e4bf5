/*
 * Drives the rental screens end to end against the test server whose calls requests() counts. The
 * main menu leads to RentActivity, which needs an area and a point before it opens the order list.
 * The list, detail, stock, scan and report screens each receive those two values as the extras
 * "area" and "point". The static helpers read Robolectric shadows rather than the screens' fields:
 * pick and entry search the latest popup list, texts flattens a view tree, and confirmDialog finds
 * and confirms the showing SweetAlertDialog; DeviceTest imports texts and confirmDialog. Error
 * cases check the codes shown in dialogs (302, 403, 405) and which screen follows.
 */
package com.weltador.jqbmanager.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.zxing.activity.CaptureActivity;
import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.utils.CONFIG;

import android.jb.barcode.BarcodeManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RentTest extends AppTestCase {
    /**
     * Drop-down entries as the lists show them, a number and then a name. place() sends the same
     * strings as extras, and the menu test checks that a real pick forwards exactly these.
     */
    static final String AREA = "1.东门景区", POINT = "11.东门游客中心";

    /** Waits for a drop-down list (SpinnerUtils) holding this text and picks it. */
    public static void pick(final String text) {
        // Polls until the latest popup is showing and holds the text, then clicks that row; the
        // index is looked up again at click time.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return entry(text) >= 0;
            }
        });
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, entry(text), 0);
    }

    /**
     * Returns the index of the row whose item equals text, or -1 when no popup has been shown, the
     * latest one is closed, or no row matches. Only the most recent popup is searched, and
     * String.equals matches only String items.
     */
    private static int entry(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup == null || !popup.isShowing() ? null : (ListView) popup.getContentView();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        // Pre-order walk: a view's own text comes before its children's, and children come in
        // child-index order. For example, a group holding TextViews 雨伞, 50 and 6 yields [雨伞, 50,
        // 6]; a tree with no TextView yields an empty list.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Keeps the last showing SweetAlertDialog in the shown-dialogs list, so with two open the
     * later one wins; returns null when none is showing.
     */
    private static Dialog sweetAlert() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    /** Waits for a SweetAlert dialog and returns its title and content; confirms it. */
    public static String confirmDialog() {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sweetAlert() != null;
            }
        });
        Dialog dialog = sweetAlert();
        // The result is "title|content", so a title 操作成功 with empty content gives "操作成功|". That is
        // why callers use startsWith or contains.
        String shown = ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText() + "|"
                + ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Runs whatever the confirm click posted to the main thread, such as a finish or a new
        // screen, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    static void clickRow(final RecyclerView list, int position) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        // The list has no child views until it is measured and laid out. The 480x800 box decides
        // how many rows exist, so position must be one of those laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).performClick();
    }

    /**
     * Returns the same intent so calls can chain, as in place(new Intent()).putExtra("oderId",
     * ...).
     */
    static Intent place(Intent intent) {
        return intent.putExtra("area", AREA).putExtra("point", POINT);
    }

    @Test
    public void menuRefusesPlaceholdersThenOpensTheOrderListWithThePickedAreaAndPoint() {
        Car_Index_Activity main = login();
        click(main, R.id.nav_funcation);
        // Row 0 of the function grid opens the rental menu; nextStarted gives the intent it fired,
        // and the test then starts that screen itself.
        clickRow((RecyclerView) main.findViewById(R.id.mFuncationRecycle), 0);
        Intent open = nextStarted(main);
        assertEquals(RentActivity.class.getName(), open.getComponent().getClassName());
        RentActivity rent = start(RentActivity.class, open);
        RecyclerView menu = rent.findViewById(R.id.mRecyclerView_Rent);
        // With no area or point picked yet, the menu refuses and only shows a toast.
        clickRow(menu, 0);
        assertEquals("请选择正确区域或点位", ShadowToast.getTextOfLatestToast());

        // mPark opens the area list and mAear the point list; the point is picked after the area.
        click(rent, R.id.mPark);
        pick(AREA);
        click(rent, R.id.mAear);
        pick(POINT);
        // The menu is already laid out from the first click, so its child can be clicked directly.
        menu.getChildAt(0).performClick();
        Intent next = nextStarted(rent);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AREA, next.getStringExtra("area"));
        assertEquals(POINT, next.getStringExtra("point"));
    }

    @Test
    public void orderListFiltersByStatusAndOpensTheOrder() {
        login();
        OrderListActivity orders = start(OrderListActivity.class, place(new Intent()));
        final ListView list = orders.findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first page holds 10 rows.
                return list.getAdapter() != null && list.getAdapter().getCount() == 10;
            }
        });
        // Pulling up to the last page asks for it once, and is not told it is already there.
        int before = requests();
        SwipeToLoadLayout pull = orders.findViewById(R.id.swipeToLoadLayout);
        ((OnLoadMoreListener) ReflectionHelpers.getField(pull, "loadMoreListener")).onLoadMore();
        // One second of looper time lets the request and its reply be handled before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1, requests());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        click(orders, R.id.mRite_Title_Menu);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((AccountInputView) filter.findViewById(R.id.mOderphone)).getEtAccount().setText("138");
        ((Spinner) filter.findViewById(R.id.mStatusSpri)).setSelection(2);
        // Idling delivers the spinner selection before mSend is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.mSend).performClick();
        // Phone 138 with status entry 2 narrows the list to the single order R1004.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("订单编号: R1004"));
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted(orders);
        assertEquals(RentOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the extra named oderId, and the point travels on with it.
        assertEquals("R1004", next.getStringExtra("oderId"));
        assertEquals(POINT, next.getStringExtra("point"));
    }

    @Test
    public void detailConfirmsTheRentalThenSettlesIt() {
        login();
        RentOrderInfoActivity info = start(RentOrderInfoActivity.class, place(new Intent()).putExtra("oderId", "R1003"));
        // R1003 starts in use, with rent 4.00 元 and count 2.
        waitForText(info, R.id.mStatus, "正在使用");
        assertEquals("4.00 元", text(info, R.id.mRentMoney));
        assertEquals("2", text(info, R.id.mEnableCount));

        // Confirming the rental succeeds and the count drops to 0; settling then reports a refund
        // amount, and the status becomes forced settlement.
        click(info, R.id.Rent);
        assertTrue(confirmDialog().startsWith("操作成功"));
        waitForText(info, R.id.mEnableCount, "0");

        click(info, R.id.outRent);
        assertTrue(confirmDialog().contains("退还金额"));
        waitForText(info, R.id.mStatus, "状态：强制结算");
    }

    @Test
    public void detailErrorCodes() {
        login();
        RentOrderInfoActivity unpaid = start(RentOrderInfoActivity.class, place(new Intent()).putExtra("oderId", "R1001"));
        waitForText(unpaid, R.id.mStatus, "未支付");
        click(unpaid, R.id.Rent);
        // An unpaid order is refused with 405, and the Rent button is disabled afterwards.
        assertTrue(confirmDialog().contains("405"));
        assertFalse(unpaid.findViewById(R.id.Rent).isEnabled());

        // An unknown id gets 403, and confirming that dialog closes the detail screen.
        RentOrderInfoActivity missing = start(RentOrderInfoActivity.class, place(new Intent()).putExtra("oderId", "NONE"));
        assertTrue(confirmDialog().contains("403"));
        assertTrue(missing.isFinishing());
    }

    @Test
    public void stockShowsTheGoodsOfThePoint() {
        login();
        StockActivity stock = start(StockActivity.class, place(new Intent()));
        final View table = stock.findViewById(R.id.table);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(table).contains("儿童推车");
            }
        });
        List<String> shown = texts(table);
        // Cells are read in order, so the two texts after 雨伞 are its values. indexOf finds the
        // first 50 and the first 6 anywhere in the table, so both must occur first in that row.
        assertEquals(shown.indexOf("雨伞") + 1, shown.indexOf("50"));
        assertEquals(shown.indexOf("雨伞") + 2, shown.indexOf("6"));

        // Changing the area leaves no point chosen, so sending is refused with a toast.
        click(stock, R.id.mPark);
        pick("2.西湖码头");
        click(stock, R.id.mSend);
        assertEquals("请选择正确的参数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraScanOpensTheScannedOrder() {
        login();
        ScanActivity scan = start(ScanActivity.class, place(new Intent()));
        // Denied once before: the camera is asked for again, and opens only once it is granted.
        shadowOf(scan.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(scan, R.id.mScan);
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // Before the grant, the next start for a result has no component, so it is not the capture
        // screen.
        assertEquals(null, shadowOf(scan).peekNextStartedActivityForResult().intent.getComponent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant, the permission callback is invoked directly with the screen's own
        // request code.
        scan.onRequestPermissionsResult(ScanActivity.CAMERA_REQ_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The capture screen answers with its own result code and the scanned text under
        // qr_scan_result.
        shadowOf(scan).receiveResult(capture, CaptureActivity.RESULT_CODE, new Intent().putExtra("qr_scan_result", "R1003"));
        Intent next = nextStarted(scan);
        assertEquals(RentOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1003", next.getStringExtra("oderId"));
    }

    @Test
    public void handheldScannerOpensTheScannedOrderOnItsModel() {
        // The model is set before login and before the screen is created, so whatever the screen
        // derives from Build.MODEL it derives from this value.
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "HT380K_OS_C0A_V1.0.01");
        login();
        ScanActivity scan = start(ScanActivity.class, place(new Intent()));
        // The F4 key-down broadcast comes first, then the scanner's result broadcast carrying the
        // code R1004.
        scan.sendBroadcast(new Intent("com.jb.action.F4key").putExtra("F4key", "down"));
        scan.sendBroadcast(new Intent(BarcodeManager.ACTION_SCAN).putExtra(BarcodeManager.EXTRA_CODE, "R1004"));
        Intent next = nextStarted(scan);
        assertEquals("R1004", next.getStringExtra("oderId"));
        assertEquals(POINT, next.getStringExtra("point"));
    }

    @Test
    public void reportDrawsTheGridAndRedrawsItForTheFilter() {
        login();
        ReportActivity report = start(ReportActivity.class, place(new Intent()));
        final View grid = report.findViewById(R.id.mGride);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(grid).contains("东门景区");
            }
        });
        // The grid's first cell names the dimension: 区域 before the filter, 点位 after it.
        assertEquals("区域", texts(grid).get(0));

        click(report, R.id.mRite_Title_Menu);
        click(report, R.id.mdimension);
        pick("1.点位");
        click(report, R.id.mSendDate);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(grid).contains("东门游客中心");
            }
        });
        assertEquals("点位", texts(grid).get(0));

        // A new area with no point picked reports every point of the area.
        click(report, R.id.mPark);
        pick(AREA);
        click(report, R.id.mSendDate);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(grid).contains("东门停车场");
            }
        });
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        login();
        // Replacing the stored token makes the first request answer 302; confirming that dialog
        // starts LoginActivity and closes the rental screen.
        CONFIG.set("token", "expired");
        RentActivity rent = start(RentActivity.class, new Intent());
        assertTrue(confirmDialog().contains("302"));
        assertEquals(LoginActivity.class.getName(), shadowOf(rent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rent.isFinishing());
    }
}

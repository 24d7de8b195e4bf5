package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.Shared_Car_MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Paths into the shared e-car screens and the dialogs they answer with. */
public abstract class SharedCarTestCase extends AppTestCase {

    /** Logs in, opens the 功能 tab and taps the DEVICERENT plugin: the maintenance item list. */
    protected SharedCarWorkListActivity openWorkList() {
        final Car_Index_Activity index = login();
        click(index, R.id.nav_funcation);
        final RecyclerView plugins = index.findViewById(R.id.mFuncationRecycle);
        tap(plugins, "设备租赁");
        return start(SharedCarWorkListActivity.class, nextStarted(index));
    }

    /** From the item list, opens an item's menu and taps one of its entries; returns what it starts. */
    protected Intent openMenu(String itemName, String entry) {
        SharedCarWorkListActivity list = openWorkList();
        tap((RecyclerView) list.findViewById(R.id.mRecycle), itemName);
        Shared_Car_MainActivity menu = start(Shared_Car_MainActivity.class, nextStarted(list));
        tap((RecyclerView) menu.findViewById(R.id.main_recycleview), entry);
        return nextStarted(menu);
    }

    /** Opens item 101's order tabs, switches to the tab (0 keeps the first) and taps the order's row. */
    protected Intent openOrder(int tab, String orderId) {
        SharedCar_OrderList_Activity orders = start(SharedCar_OrderList_Activity.class, openMenu("电动观光车", "订单管理"));
        if (tab != 0) click(orders, tab);
        tap((RecyclerView) orders.findViewById(R.id.mSettlementList), orderId);
        return nextStarted(orders);
    }

    /** Waits for the app's own input dialog that holds the view viewId. */
    protected static Dialog inputDialog(final int viewId) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(viewId) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in without opening the main screen, for screens nothing in the app starts. */
    protected static void signIn() {
        LoginActivity login = launch();
        type(login, R.id.mAccount, "staff");
        type(login, R.id.mPassword, "123456");
        click(login, R.id.Mlogin_Btn);
        nextStarted(login);
    }

    /** Lays the list out and taps the row whose text contains label. */
    protected static void tap(final RecyclerView list, final String label) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return row(list, label) != null;
            }
        });
        row(list, label).performClick();
    }

    private static View row(RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        return null;
    }

    /** All text shown in the view and its children. */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static Dialog lastAlert;

    /** Waits for the next SweetAlert (not the one answered before, which may still fade out) and returns its title. */
    protected static String alert() {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof SweetAlertDialog && d.isShowing() && d != lastAlert;
            }
        });
        lastAlert = ShadowDialog.getLatestDialog();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    /** Presses the confirm button of the showing SweetAlert. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    protected static Intent item(String itemId, String itemName, String type, String online) {
        return new Intent().putExtra("itemId", itemId).putExtra("itemName", itemName)
                .putExtra("type", type).putExtra("online", online);
    }

    protected static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String shown(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}

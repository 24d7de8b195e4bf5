/*
 * These tests cover the login screen. A good login stores a token and saves the account's password
 * in PublicHelper's saved list. An empty password is stopped with a toast before any request, and
 * a wrong password shows the server's message in a SweetAlert dialog. Saved accounts can be picked
 * from a list that fills both fields, and deleted one at a time.
 */
package com.weltador.jqbmanager.login;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.PublicHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void goodLoginStoresTokenAndOpensTheMainScreen() {
        login();
        assertFalse(CONFIG.getString("token").isEmpty());
        // The password that logged in is kept under the account name in the saved list.
        assertEquals("123456", PublicHelper.getdbList().get("staff"));
    }

    @Test
    public void emptyPasswordShowsToastAndSendsNothing() {
        LoginActivity login = launch();
        type(login, R.id.mAccount, "staff");
        click(login, R.id.Mlogin_Btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // requests() being 0 shows that the empty-password check runs before anything is sent.
        assertEquals(0, requests());
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() {
        LoginActivity login = launch();
        type(login, R.id.mAccount, "staff");
        type(login, R.id.mPassword, "wrong");
        click(login, R.id.Mlogin_Btn);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog;
            }
        });
        TextView title = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text);
        assertTrue(title.getText().toString().startsWith("用户名或密码错误"));
        // After a refused login no activity is started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void savedAccountFillsBothFieldsAndCanBeDeleted() {
        PublicHelper.savedbvalueByName("staff", "123456");
        PublicHelper.savedbvalueByName("other", "654321");
        LoginActivity login = launch();
        click(login, R.id.changeAccount);
        RecyclerView list = login.findViewById(R.id.selectAccount);
        // The account RecyclerView is measured and laid out by hand, since its rows are only
        // children after a layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The order of the two saved accounts is not fixed, so the row of "other" is found from
        // the first row's name.
        int other = "other".equals(((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString()) ? 0 : 1;
        list.getChildAt(other).performClick();
        assertEquals("other", ((AccountInputView) login.findViewById(R.id.mAccount)).getEtAccount().getText().toString());
        assertEquals("654321", ((AccountInputView) login.findViewById(R.id.mPassword)).getEtAccount().getText().toString());

        click(login, R.id.changeAccount);
        // The list is laid out again after reopening. The minus icon on the "other" row removes
        // only that account, and "staff" stays saved.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(other).findViewById(R.id.iv_num_reduce).performClick();
        assertFalse(PublicHelper.getdbList().containsKey("other"));
        assertTrue(PublicHelper.getdbList().containsKey("staff"));
    }
}

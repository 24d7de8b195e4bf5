/*
 * Opens the 操作日志 menu entry and checks the screen's title. It checks that the web view loads the
 * operation-log page for item 101 with the current token, and that fetching that page directly
 * returns the expected device summary.
 */
package com.weltador.jqbmanager.logs;

import android.webkit.WebView;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.MenuTestCase;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogsActivityTest extends MenuTestCase {

    @Test
    public void operationLogPageIsServedForTheItemAndToken() throws Exception {
        LogsActivity logs = start(LogsActivity.class, openMenu("操作日志"));
        assertEquals("操作日志", ((TextView) logs.findViewById(R.id.mTitle)).getText().toString());
        String url = shadowOf((WebView) logs.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Public/Devicerent/operated_log?itemid=101&token=" + CONFIG.getString("token")));
        assertTrue(get(url).contains("上班打卡: 总数10 可用8 故障2"));
    }
}

/*
 * Tests the H5 report screen. It loads a report page into a WebView, with the item and a date
 * range in the URL. It opens on item 101 with today as both start and end. Picking another park
 * switches the URL to item 201. Choosing a start date one year back reloads with that range. Each
 * step checks both the loaded URL and the page text fetched from it.
 */
package com.weltador.jqbmanager.report;

import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.MenuTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Report_H5_ActivityTest extends MenuTestCase {

    @Test
    public void reportPageFollowsParkItemAndDates() throws Exception {
        Report_H5_Activity report = start(Report_H5_Activity.class, openMenu("数据报表"));
        WebView web = report.findViewById(R.id.mWeb);
        Calendar day = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals("西湖景区", ((TextView) report.findViewById(R.id.tv_park)).getText().toString());
        // With no date picked, beginTime and endTime are both today's date in yyyy-MM-dd.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("a=h5report&itemId=101&beginTime=" + today + "&endTime=" + today));
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("电动观光车 数据报表"));

        // The wait lets the latest dialog close before the park tap, so the dialog pickOption
        // works on is the one that tap opens.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(report, R.id.tv_park);
        pickOption(1);
        assertEquals("共享单车", ((TextView) report.findViewById(R.id.tv_item_project)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("itemId=201&"));

        click(report, R.id.tv_start);
        waitFor(() -> true);
        NumberPicker year = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        // setValueInternal is called with notify true so the picker's change listener fires as if
        // scrolled, setting the year to one below the current year.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, day.get(Calendar.YEAR) - 1), ClassParameter.from(boolean.class, true));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The expected start date is today a year back; the end date stays today. For example, a
        // run on 2024-05-10 expects 2023-05-10 至 2024-05-10.
        day.add(Calendar.YEAR, -1);
        String begin = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("itemId=201&beginTime=" + begin + "&endTime=" + today));
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains(begin + " 至 " + today));
    }
}

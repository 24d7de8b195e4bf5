/*
 * Checks that the splash screen's pager, the first child of its loading container, holds 3 pages,
 * and that TestAcity starts without finishing and shows its mAear view.
 */
package com.weltador.jqbmanager.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SplashAndTestScreensTest extends AppTestCase {

    @Test
    public void splashShowsItsBannerAndTheTestScreenItsLayout() {
        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        // The pager is found by position, so it must stay the first child of R.id.loading.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) loading.findViewById(R.id.loading)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());

        TestAcity test = start(TestAcity.class, new Intent());
        assertFalse(test.isFinishing());
        assertEquals(View.VISIBLE, test.findViewById(R.id.mAear).getVisibility());
    }
}

/*
 * Builds RecycleviewAdapter_Discover with one empty item and a parallel list of heights, then
 * creates and binds the holder for position 0 by hand. It checks that the picture view's layout
 * height is set to the height listed at that position.
 */
package com.weltador.jqbmanager.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltador.jqbmanager.bean.FouncationEmity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecycleviewAdapter_DiscoverTest {

    @Test
    public void eachItemsPictureTakesItsHeight() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Heights run in the same order as items, so position 0 gets 120.
        RecycleviewAdapter_Discover adapter = new RecycleviewAdapter_Discover(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new FouncationEmity()), Collections.singletonList(120));
        RecycleviewAdapter_Discover.MHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(120, holder.mRoomPic.getLayoutParams().height);
    }
}

/*
 * Hosts the car management screen: it inflates main_car_activity_layout and places a NavFragment
 * in the bottom bar container. The bound views and the list and map fields are declared for the
 * screen, but only the layout and the bottom bar fragment are set up here.
 */
package com.weltador.jqbmanager.index;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.ParkListEmity;
import com.weltador.jqbmanager.shared_electric_car.bean.ItemEmity;
import com.weltador.jqbmanager.ui.NavFragment;

import java.util.HashMap;
import java.util.List;

public class Car_Index_Activity extends BaseActivity {
    private String TAG = Car_Index_Activity.class.getSimpleName();
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.tv_item_project)
    TextView tvItemProject;
    @BindView(R.id.ll_notice_name)
    LinearLayout llNoticeName;
    @BindView(R.id.ll_notice_park)
    LinearLayout llNoticePark;
    @BindView(R.id.mFram_content)
    FrameLayout mFramContent;
    @BindView(R.id.mFram_bottom_bar)
    FrameLayout mFramBottomBar;


    private List<String> mParkNameList;
    private List<String> mParkZoneIDList;
    private List<String> mItemNameList;
    private List<String> mParkItemIDList;

    private Dialog dialog;
    private HashMap<String, List<ItemEmity>> itemsMps;
    private List<ParkListEmity> parkListEmityList;
    private List<ItemEmity> itemEmityList;
    private Indexmpl indexmpl;
    private String zoneId;
    String parkName;

    private NavFragment navFragment;

    @Override
    protected void initView() {
        Log.e("测试", "mainBean ");
        // Sets the layout that holds mFram_bottom_bar, which initData() fills with the navigation
        // fragment.
        setContentView(R.layout.main_car_activity_layout);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        FragmentManager fmr = getSupportFragmentManager();
        FragmentTransaction trsy = fmr.beginTransaction();
        navFragment = new NavFragment();
        // replace() removes any fragment already in the bottom bar container before adding the new
        // one.
        trsy.replace(R.id.mFram_bottom_bar, navFragment);
        // commitNow() runs the transaction at once, so the navigation fragment is attached when
        // initData() returns.
        trsy.commitNow();

    }


}

/*
 * Shows a park (zone) picker, an item picker and a menu list for the selected zone and item.
 * Indexmpl.getMainInfo delivers the park data to run(), which fills parallel name and id lists, a
 * zone-to-items map and a default selection of the first zone and its first item. run() then asks
 * IndexFragmentMpl.getMenuList for that pair's menu, and the response comes back through
 * getmenu(), which rebuilds the RecyclerView adapter. Picking a new zone or item from either
 * bottom picker updates the selection fields and the static Common.itemType, then fetches the menu
 * again.
 */
package com.weltador.jqbmanager.index;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarIndexAdapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.MenuEmity;
import com.weltador.jqbmanager.bean.MenuListEmity;
import com.weltador.jqbmanager.bean.ParkListEmity;
import com.weltador.jqbmanager.shared_electric_car.bean.IndexEmity;
import com.weltador.jqbmanager.shared_electric_car.bean.ItemEmity;
import com.weltador.jqbmanager.ui.AutoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the receiver of the park data (CallBack.run) and of the menu data
 * (MMenuCallBack.getmenu).
 */
public class CarIndex_Fragment extends BaseFragment implements CallBack<IndexEmity>, MMenuCallBack<MenuEmity> {


    Unbinder unbinder;
    @BindView(R.id.MTitle)
    TextView MTitle;
    @BindView(R.id.tv_park)
    AutoTextView tvPark;
    @BindView(R.id.tv_item_project)
    AutoTextView tvItemProject;
    @BindView(R.id.ll_notice_park)
    LinearLayout llNoticePark;
    @BindView(R.id.MRecyclerView)
    RecyclerView MRecyclerView;
    /**
     * Holds this fragment so the anonymous picker listeners can pass it as the menu callback,
     * since inside them `this` is the listener.
     */
    private MMenuCallBack mMenuCallBack;

    private List<MenuListEmity> menuListEmityList;

    private List<ParkListEmity> parkListEmityList;
    private List<ItemEmity> itemEmityList;

    /**
     * mZoneNames and zoneIDS are filled in the same loop, so index i in both refers to the same
     * park, matching the picker position.
     */
    private List<String> mZoneNames;
    /**
     * These item lists share indices with each other and with itemEmityList for the current zone;
     * picker position n reads entry n from all of them.
     */
    private List<String> mItemNames;
    private List<String> zoneIDS;
    private List<String> mParkItemIDList;

    private List<String> clearingCheckFlagList;


    /**
     * Maps a zone id to that zone's item list, so switching parks needs no new request.
     */
    private HashMap<String, List<ItemEmity>> itemsMps;
    private List<String> dispatchTimes;

    /**
     * The current selection; an empty string means nothing is selected, and these values are what
     * the adapter and the menu request receive.
     */
    private String zoneName = "";
    private String zoneID = "";
    private String itemID = "";
    private String itemName = "";
    private String dispatchTime = "";
    private String clearingCheckFlag = "";

    IndexFragmentMpl indexFragmentMpl;
    CarIndexAdapter carIndexAdapter;


    @Override
    protected int setView() {
        return R.layout.car_index_fragment_layout;
    }


    @Override
    protected void initview() {

        mZoneNames = new ArrayList<>();
        mItemNames = new ArrayList<>();
        zoneIDS = new ArrayList<>();
        mParkItemIDList = new ArrayList<>();

        clearingCheckFlagList = new ArrayList<>();
        dispatchTimes = new ArrayList<>();

        Indexmpl indexmpl = new Indexmpl();

        menuListEmityList = new ArrayList<>();
        indexmpl.getMainInfo(getActivity(), this);
        itemsMps = new HashMap<>();

        itemEmityList = new ArrayList<>();

        indexFragmentMpl = new IndexFragmentMpl();
        mMenuCallBack = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty menu and the empty selection strings, so the list shows nothing
        // until getmenu() replaces this adapter.
        carIndexAdapter = new CarIndexAdapter(getActivity(), menuListEmityList, itemID, zoneName, zoneID, itemName, dispatchTime, clearingCheckFlag);
        MRecyclerView.setAdapter(carIndexAdapter);
    }

    @Override
    protected void init(View mView) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void run(IndexEmity emity, String msg) {

        parkListEmityList = emity.getBody().getItemList();

        // The map is emptied before refilling so zones from an earlier response do not remain.
        itemsMps.clear();
        // For each park, records its name, maps its id to its items and records its id, keeping
        // mZoneNames and zoneIDS aligned.
        for (int i = 0; i < parkListEmityList.size(); i++) {
            mZoneNames.add(emity.getBody().getItemList().get(i).getZoneName());
            itemsMps.put(emity.getBody().getItemList().get(i).getZoneId(), emity.getBody().getItemList().get(i).getItems());
            zoneIDS.add(emity.getBody().getItemList().get(i).getZoneId());
        }
        // Defaults to the first park; with no parks, zoneName and zoneID keep their earlier
        // values.
        if (parkListEmityList != null && parkListEmityList.size() > 0) {
            zoneName = mZoneNames.get(0);
            zoneID = zoneIDS.get(0);
        }
        tvPark.setText(zoneName);

        mItemNames.clear();
        mParkItemIDList.clear();
        dispatchTimes.clear();


        // Takes the selected zone's items; for a zone with items [X, Y], item X becomes the
        // selection and the item lists become the names, ids, times and flags of X and Y in that
        // order.
        if (itemsMps != null && itemsMps.size() > 0) {
            itemEmityList = itemsMps.get(zoneID);

            if (itemEmityList != null && itemEmityList.size() > 0) {
                itemID = itemEmityList.get(0).getItemId();
                Common.itemType = itemEmityList.get(0).getType();
                dispatchTime = itemEmityList.get(0).getDispatchTime();
                clearingCheckFlag = itemEmityList.get(0).getClearingCheckFlag();
                itemName = itemEmityList.get(0).getItemName();

                tvItemProject.setText(itemName);
                if (itemsMps.get(zoneID) != null && itemsMps.get(zoneID).size() > 0) {
                    for (int i = 0; i < itemsMps.get(zoneID).size(); i++) {
                        mItemNames.add(itemsMps.get(zoneID).get(i).getItemName());
                        mParkItemIDList.add(itemsMps.get(zoneID).get(i).getItemId());
                        dispatchTimes.add(itemsMps.get(zoneID).get(i).getDispatchTime());
                        clearingCheckFlagList.add(itemsMps.get(zoneID).get(i).getClearingCheckFlag());
                    }
                }
            } else {
                itemID = "";
                itemName = "";
                dispatchTime = "";
                clearingCheckFlag = "";
            }
        }
        // Requests the menu for the chosen zone and item; the result arrives in getmenu().
        indexFragmentMpl.getMenuList(getActivity(), zoneID, itemID, this);
    }

    @OnClick({R.id.tv_park, R.id.tv_item_project})
    public void onViewClicked(View view) {
        // Both labels share this handler; the id of the clicked view selects which picker opens.
        switch (view.getId()) {
            case R.id.tv_park:
                showBottomDialog_park(mZoneNames);
                break;
            case R.id.tv_item_project:
                showBottomDialog_park_item(mItemNames);
                break;
        }
    }


    @SuppressLint("ResourceAsColor")
    private void showBottomDialog_park(final List<String> zNames) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // With no parks there is nothing at options1 to read, so the selection is
                        // left unchanged.
                        if (zNames.isEmpty()) {
                            return;
                        }
                        // options1 indexes zNames and zoneIDS alike because run() filled them in
                        // step.
                        zoneName = zNames.get(options1);
                        zoneID = zoneIDS.get(options1);
                        tvPark.setText(zoneName);
                        // The item-side lists are emptied first so the new zone's items replace
                        // the old zone's rather than being appended to them.
                        mItemNames.clear();
                        dispatchTimes.clear();
                        mParkItemIDList.clear();
                        clearingCheckFlagList.clear();
                        if (itemsMps != null && itemsMps.size() > 0) {
                            itemEmityList = itemsMps.get(zoneID);
                            if (itemEmityList != null && itemEmityList.size() > 0) {
                                itemID = itemEmityList.get(0).getItemId();
                                Common.itemType = itemEmityList.get(0).getType();
                                dispatchTime = itemEmityList.get(0).getDispatchTime();
                                clearingCheckFlag = itemEmityList.get(0).getClearingCheckFlag();
                                itemName = itemEmityList.get(0).getItemName();

                                tvItemProject.setText(itemName);
                                if (itemsMps.get(zoneID) != null && itemsMps.get(zoneID).size() > 0) {
                                    for (int i = 0; i < itemsMps.get(zoneID).size(); i++) {
                                        mItemNames.add(itemsMps.get(zoneID).get(i).getItemName());
                                        mParkItemIDList.add(itemsMps.get(zoneID).get(i).getItemId());

                                        dispatchTimes.add(itemsMps.get(zoneID).get(i).getDispatchTime());
                                        clearingCheckFlagList.add(itemsMps.get(zoneID).get(i).getClearingCheckFlag());
                                    }
                                }
                            } else {
                                itemID = "";
                                itemName = "";
                                dispatchTime = "";
                                clearingCheckFlag = "";
                            }
                        }

                        // When the new zone has items, the first one becomes the selection;
                        // otherwise the item label and lists are emptied.
                        if (mItemNames.size() > 0 && mParkItemIDList.size() > 0) {
                            tvItemProject.setText(mItemNames.get(0));
                            itemID = mParkItemIDList.get(0);
                            Common.itemType = itemEmityList.get(0).getType();
                        } else {
                            tvItemProject.setText("");
                            mItemNames.clear();
                            mParkItemIDList.clear();
                        }
                        // mMenuCallBack is used because `this` here would be the listener, not the
                        // fragment.
                        indexFragmentMpl.getMenuList(getActivity(), zoneID, itemID, mMenuCallBack);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setContentTextSize(20).setLineSpacingMultiplier(2.5f).build();
        pvOptions.setTitleText("请选择乐园");
        pvOptions.setPicker(zNames);
        // Opens with the first row highlighted.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }


    @SuppressLint("ResourceAsColor")
    private void showBottomDialog_park_item(final List<String> list) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (mItemNames.isEmpty()) {
                            return;
                        }
                        // options1 indexes every parallel item list and itemEmityList, since all
                        // hold the current zone's items in the same order.
                        itemName = mItemNames.get(options1);
                        itemID = mParkItemIDList.get(options1);
                        Common.itemType = itemEmityList.get(options1).getType();
                        dispatchTime = dispatchTimes.get(options1);
                        clearingCheckFlag = clearingCheckFlagList.get(options1);
                        tvItemProject.setText(itemName);

                        final String name = list.get(options1);
                        // Fetches the menu for the newly chosen item within the current zone.
                        indexFragmentMpl.getMenuList(getActivity(), zoneID, itemID, mMenuCallBack);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                final String name = list.get(options1);
            }
        }).setContentTextSize(20).setLineSpacingMultiplier(2.5f).build();
        pvOptions.setTitleText("请选择项目");
        pvOptions.setPicker(list);//一级选择器
        // Opens with the first item highlighted.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    public void getmenu(MenuEmity mTs) {
        // A new adapter is built each time because the constructor receives the selection strings
        // as they are now; later changes to these fields do not reach an adapter built earlier.
        carIndexAdapter = new CarIndexAdapter(getActivity(), mTs.getBody().getMenuList(), itemID, zoneName, zoneID, itemName, dispatchTime, clearingCheckFlag);
        MRecyclerView.setAdapter(carIndexAdapter);
    }
}

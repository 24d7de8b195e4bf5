/*
 * Shows a two-column grid of shared-car function tiles for one item and opens the matching screen
 * when a tile is tapped. onCreate binds the annotated view fields with ButterKnife, initView sets
 * the layout, and initData runs setView and then setList. setList reads the launching intent's
 * extras, builds the tiles and attaches the adapter. The tile set depends on the "online" extra:
 * "1" gives five tiles ending with the map, and "0" gives four. Every tap forwards the same four
 * extras to the screen it opens.
 */
package com.weltador.jqbmanager.shared_electric_car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.MyItemDecoration;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.Device_Fault_Activity;
import com.weltador.jqbmanager.shared_electric_car.activity.Device_WorkActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.Map_Car_Show_Activity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_OrderList_Activity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_Status_MannagerActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.MainAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.Shared_MainBean;

import java.util.ArrayList;
import java.util.List;

public class Shared_Car_MainActivity extends BaseActivity {
    @BindView(R.id.main_recycleview)
    RecyclerView mainRecycleview;
    /**
     * Tile images, index-aligned with names; both arrays are chosen in setList from the online
     * extra.
     */
    Integer[] icons;
    String[] names;
    /**
     * Holds the launching intent; the strings below are copied from it in setList and passed
     * unchanged to every screen opened from the grid.
     */
    Intent mIntent;
    String itemId, itemName, mType, online;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView() {
        setContentView(R.layout.shared_car_main);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setView();
        setList();
    }

    public void setView() {
        // Two columns, so five online tiles fill rows of 2, 2 and 1, and four offline tiles fill
        // two full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mainRecycleview.setLayoutManager(layoutManager);
        mainRecycleview.addItemDecoration(new MyItemDecoration());
        // Tells the RecyclerView that its own size does not change with adapter content, so item
        // changes need not trigger a relayout.
        mainRecycleview.setHasFixedSize(true);
    }

    public void setList() {
        mIntent = getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        // online is dereferenced below without a null check, so the launching intent must supply
        // it.
        online = mIntent.getStringExtra("online");
        mType = mIntent.getStringExtra("type");
        mTitle.setText(itemName);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only "1" and "0" are handled, and the caller must send one of them so that icons and
        // names are set before the loop.
        if (online.equals("1")) {
            icons = new Integer[]{R.mipmap.kaoqing, R.mipmap.dingdan, R.mipmap.guzhang, R.mipmap.cheliang, R.mipmap.map};
            names = getResources().getStringArray(R.array.shared_car_main_names);
        } else if (online.equals("0")) {
            icons = new Integer[]{R.mipmap.kaoqing, R.mipmap.dingdan, R.mipmap.guzhang, R.mipmap.cheliang};
            names = getResources().getStringArray(R.array.shared_car_main_names_online);
        }
        List<Shared_MainBean> list = new ArrayList<>();
        // Loops over names, not icons, so every name needs an icon at the same index; with online
        // "0", a fifth name would overrun the four-entry icons array.
        for (int i = 0; i < names.length; i++) {
            Shared_MainBean bean = new Shared_MainBean();
            bean.setName(names[i]);
            bean.setImage(icons[i]);
            list.add(bean);
        }
        MainAdapter adapters = new MainAdapter(this, list);
        mainRecycleview.setAdapter(adapters);
        // Positions follow the tile order built above; case 4 can be reached only when online is
        // "1", since the offline list has four tiles.
        adapters.setOnItemViewClick(new MainAdapter.OnItemViewClick() {
            @Override
            public void itemViewClick(View v, int position) {
                // A fresh intent for each tap; every case sets its target class and copies the
                // same four extras.
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        //点击后查看设备工作状态
                        intent.setClass(Shared_Car_MainActivity.this, Device_WorkActivity.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("itemName", itemName);
                        intent.putExtra("type", mType);
                        intent.putExtra("online", online);
                        startActivity(intent);
                        break;
                    case 1:
                        //查看订单列表
                        intent.setClass(Shared_Car_MainActivity.this, SharedCar_OrderList_Activity.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("itemName", itemName);
                        intent.putExtra("type", mType);
                        intent.putExtra("online", online);
                        startActivity(intent);
                        break;
                    case 2:
                        //查看设备故障
                        intent.setClass(Shared_Car_MainActivity.this, Device_Fault_Activity.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("itemName", itemName);
                        intent.putExtra("type", mType);
                        intent.putExtra("online", online);
                        startActivity(intent);
                        break;
                    case 3:
                        //车辆状态管理
                        intent.setClass(Shared_Car_MainActivity.this, SharedCar_Status_MannagerActivity.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("itemName", itemName);
                        intent.putExtra("type", mType);
                        intent.putExtra("online", online);
                        startActivity(intent);
                        break;
                    case 4:
                        //查看车辆位置
                        intent.setClass(Shared_Car_MainActivity.this, Map_Car_Show_Activity.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("itemName", itemName);
                        intent.putExtra("type", mType);
                        intent.putExtra("online", online);
                        startActivity(intent);
                        // Replaces the default transition with a fade for the map screen only; it
                        // is called right after startActivity so that it applies to that launch.
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                }
            }

            @Override
            public void itemViewLongClick(View v, int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; setView and setList use mainRecycleview, mTitle and toolbar,
        // so those must be bound before either runs.
        ButterKnife.bind(this);
    }

}

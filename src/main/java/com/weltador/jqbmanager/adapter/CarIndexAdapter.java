/*
 * Builds a two-level menu. Each outer row shows a group title over an inner three-column grid of
 * that group's entries, and tapping an entry starts the screen matched to its id. The constructor
 * stores the groups together with context values: item id, zone id and name, item name, and a
 * settlement check flag. The click handler copies these values into intent extras.
 * onBindViewHolder creates a fresh CarMenuAdapter and grid layout manager for each bound row and
 * attaches the handler that does this dispatch. Wherever an itemid extra is set, it carries the
 * adapter's own itemID, not the id of the tapped entry.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.MenuListEmity;
import com.weltador.jqbmanager.device.Device_Report_Activity;
import com.weltador.jqbmanager.device.LockManageActivity;
import com.weltador.jqbmanager.device.Report_Conform_List_Activity;
import com.weltador.jqbmanager.logs.LogsActivity;
import com.weltador.jqbmanager.manager.Car_Dispatch_Activity;
import com.weltador.jqbmanager.manager.Car_Map_And_List_Activity;
import com.weltador.jqbmanager.manager.Car_Problem_And_Guestlist_Activity;
import com.weltador.jqbmanager.manager.Car_Rent_Change_List_Activity;
import com.weltador.jqbmanager.order.Activate_Order_List_Activity;
import com.weltador.jqbmanager.order.Balance_Order_List_Activity;
import com.weltador.jqbmanager.order.Change_Car_List_Activity;
import com.weltador.jqbmanager.order.Compensate_Order_List_Activity;
import com.weltador.jqbmanager.order.PayFor_Order_List_Activity;
import com.weltador.jqbmanager.order.Search_Order_List_Activity;
import com.weltador.jqbmanager.order.Settlement_Order_list_Activity;
import com.weltador.jqbmanager.report.Report_H5_Activity;
import com.weltador.jqbmanager.ui.RecyclerItemDecoration;
import com.weltador.jqbmanager.warning.view.WarningActivity;
import com.weltador.jqbmanager.work.WorkList_Activity;
import com.weltador.jqbmanager.work.WorkOn_Activity;
import com.weltador.jqbmanager.work.WorkOut_Activity;

import java.util.List;

public class CarIndexAdapter extends RecyclerView.Adapter<CarIndexAdapter.MyViewHolder> {
    private Context context;
    private List<MenuListEmity> menuListEmityList;
    /**
     * These values come from the constructor and are read later, at tap time, by the menu click
     * handler. Which of them go into the intent depends on the tapped entry's id.
     */
    private String itemID, zoneID, zoneName, itemName, dispatchTime;
    public OnCarIndexItemClickListener onCarIndexItemClickListener;
    /**
     * This flag is forwarded only to the balance list screen, the entry with id "10".
     */
    private String clearingCheckFlag;//用于判断结算订单复核

    public OnCarIndexItemClickListener getOnCarIndexItemClickListener() {
        return onCarIndexItemClickListener;
    }

    public void setOnCarIndexItemClickListener(OnCarIndexItemClickListener onCarIndexItemClickListener) {
        this.onCarIndexItemClickListener = onCarIndexItemClickListener;
    }

    /**
     * The parameter order differs from the field declaration: zoneName comes before zoneID.
     * Callers must pass them in this order or the two values end up swapped.
     */
    public CarIndexAdapter(Context context, List<MenuListEmity> menuListEmities, String itemID, String zoneName, String zoneID, String itemName, String dispatchTime, String clearingCheckFlag) {
        this.context = context;
        this.menuListEmityList = menuListEmities;
        this.itemID = itemID;
        this.dispatchTime = dispatchTime;
        this.zoneID = zoneID;
        this.zoneName = zoneName;
        this.itemName = itemName;
        this.clearingCheckFlag = clearingCheckFlag;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_index_fragment, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mTitle.setText(menuListEmityList.get(position).getParentName());
        // The group's entry list is read several times on each bind. getList() must therefore
        // return a non-null list, or binding throws here.
        Log.e("getlist", "getlist  " + menuListEmityList.get(position).getList().size());
        // A new inner adapter and layout manager are created on every bind. A reused holder then
        // always shows the group for its current position and never keeps a previous group's
        // entries.
        CarMenuAdapter carMenuAdapter = new CarMenuAdapter(context, menuListEmityList.get(position).getList());
        //布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        //设置item方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.mItemRecycler.setLayoutManager(gridLayoutManager);
        holder.mItemRecycler.setAdapter(carMenuAdapter);

//item点击事件
        carMenuAdapter.setCarMenuOnItemClickListener(new CarMenuAdapter.CarMenuOnItemClickListener() {
            @Override
            public void onItemClickListener(View itemView, int itemposition) {
                Intent intent = new Intent();
                // The entry is looked up again from the list, using the outer position and the
                // inner itemposition. Its id and name therefore reflect the list contents at tap
                // time. getId() must not return null, since a switch on a null String throws
                // NullPointerException.
                String itemid = menuListEmityList.get(position).getList().get(itemposition).getId();
                Log.e("itemid_new", "itemid_new  " + itemid);
                String name = menuListEmityList.get(position).getList().get(itemposition).getName();
                // Ids are compared as strings. For example, id "10" starts the balance list and
                // adds the clearingCheckFlag extra. An id with no case, such as "5", falls through
                // to default and starts nothing.
                switch (itemid) {
                    //绑定车辆条形码
                    case "2":
                        // The application context only supplies the package for the component
                        // name. The activity itself is started through the adapter's own context.
                        intent.setClass(context.getApplicationContext(), WorkOn_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;
                    //解绑车辆条形码
                    case "3":
                        intent.setClass(context.getApplicationContext(), WorkOut_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;
                    //车辆基础信息
                    case "4":
                        intent.setClass(context.getApplicationContext(), WorkList_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //激活订单信息列表
                    case "6":
                        intent.setClass(context.getApplicationContext(), Activate_Order_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //车辆更换信息列表
                    case "8":
                        intent.setClass(context.getApplicationContext(), Change_Car_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //垫付信息
                    case "29":
                        intent.setClass(context.getApplicationContext(), PayFor_Order_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //结算信息列表
                    case "10":
                        intent.setClass(context.getApplicationContext(), Balance_Order_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        intent.putExtra("clearingCheckFlag", clearingCheckFlag);
                        context.startActivity(intent);
                        break;

                    //完结信息列表
                    case "23":
                        intent.setClass(context.getApplicationContext(), Settlement_Order_list_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;
                    //派单信息
                    case "25":
                        intent.setClass(context.getApplicationContext(), Car_Dispatch_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        intent.putExtra("zoneid", zoneID);
                        // The dispatch screen receives zoneid and the tag_type "25" in addition to
                        // itemid and itemname.
                        intent.putExtra("tag_type", "25");
                        context.startActivity(intent);
                        break;
                    //搜索订单信息列表
                    case "11":
                        intent.setClass(context.getApplicationContext(), Search_Order_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //赔偿订单信息列表
                    case "26":
                        intent.setClass(context.getApplicationContext(), Compensate_Order_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //租赁变更
                    case "24":
                        intent.setClass(context.getApplicationContext(), Car_Rent_Change_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);
                        break;

                    //车辆地图及列表
                    case "17":
                        intent.setClass(context.getApplicationContext(), Car_Map_And_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        intent.putExtra("zoneid", zoneID);
                        // The map and list screen receives zoneid and the tag_type "17" in
                        // addition to itemid and itemname.
                        intent.putExtra("tag_type", "17");
                        context.startActivity(intent);
                        break;

                    //车辆问题及客户列表
                    case "30":
                        intent.setClass(context.getApplicationContext(), Car_Problem_And_Guestlist_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        intent.putExtra("zoneid", zoneID);
                        // This screen also receives zoneid and the same tag_type value as the map
                        // entry, "17".
                        intent.putExtra("tag_type", "17");
                        context.startActivity(intent);
                        break;

                    //设备上报
                    case "13":
                        intent.setClass(context.getApplicationContext(), Device_Report_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);

                        break;
                    //上报确认结果列表
                    case "14":
                        intent.setClass(context.getApplicationContext(), Report_Conform_List_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);

                        break;
                    //H5报表
                    case "21":
                        intent.setClass(context.getApplicationContext(), Report_H5_Activity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        // The H5 report screen receives the most context. itemName is sent under
                        // the key itemzone, and zoneid and zonename are sent alongside it.
                        intent.putExtra("itemzone", itemName);
                        intent.putExtra("zoneid", zoneID);
                        intent.putExtra("zonename", zoneName);
                        context.startActivity(intent);

                        break;
                    //日志信息
                    case "27":
                        intent.setClass(context.getApplicationContext(), LogsActivity.class);
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("itemname", name);
                        context.startActivity(intent);

                        break;
                    //预警信息
                    case "28":
                        // This entry sends only itemid and zoneid, with no itemname. Setting the
                        // extras before setClass gives the same intent, because both calls fill in
                        // the same Intent object.
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("zoneid", zoneID);
                        intent.setClass(context.getApplicationContext(), WarningActivity.class);
                        context.startActivity(intent);
                        break;

                    //锁管理
                    case "31":
                        // Lock management gets the same two extras as the warning entry, itemid
                        // and zoneid, and no itemname.
                        intent.putExtra("itemid", itemID);
                        intent.putExtra("zoneid", zoneID);
                        intent.setClass(context.getApplicationContext(), LockManageActivity.class);
                        context.startActivity(intent);
                        break;
                    // Unknown ids are ignored silently: nothing starts and the user gets no
                    // feedback.
                    default:
                        break;
                }
            }


        });
    }

    /**
     * This counts groups, not entries. Each group's entries are counted by its own inner
     * CarMenuAdapter.
     */
    @Override
    public int getItemCount() {
        return menuListEmityList.size();
    }

    /**
     * Holds the group title and the inner grid. The grid decoration is added once, when the holder
     * is created, not in onBindViewHolder. Rebinding a reused holder therefore never stacks
     * additional decorations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        RecyclerView mItemRecycler;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.mTitle);
            mItemRecycler = itemView.findViewById(R.id.mItemRecycler);
            //添加item装饰
            mItemRecycler.addItemDecoration(new RecyclerItemDecoration(3, 50, false));
        }
    }

    /**
     * This callback type takes the tapped view and its position. It is stored through the getter
     * and setter above.
     */
    public interface OnCarIndexItemClickListener {
        void onItemClickListener(View itemView, int position);
    }

}

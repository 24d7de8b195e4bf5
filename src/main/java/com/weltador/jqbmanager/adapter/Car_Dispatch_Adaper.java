/*
 * Lists devices in a ListView, one row each, showing the device id, type name, online status and a
 * status label derived from a code. Rows are inflated only when no recycled view is given. Their
 * TextViews are cached in a Holder kept as the view's tag, and getView rewrites each field on
 * every bind.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;

import java.util.List;

public class Car_Dispatch_Adaper extends BaseAdapter {

    private List<DeviceTypeEnity> list;
    private Context mContext;
    public Car_Dispatch_Adaper(Context mContext, List<DeviceTypeEnity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows and never asks getItem for a
        // position.
        if(list != null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if(convertView == null){
            holder = new Holder();
            // Inflated with a null root, so the ListView supplies the row's layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_list_layout,null);
            holder.mDeviceId = convertView.findViewById(R.id.mDeviceId);
            holder.mDeviceName = convertView.findViewById(R.id.mDeviceName);
            holder.mStatus = convertView.findViewById(R.id.mStatus);
            holder.mElectric = convertView.findViewById(R.id.mElectric);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // Every field is set on each bind because a recycled row still carries the previous item's
        // text.
        holder.mDeviceId.setText("编号:"+ list.get(position).getDeviceId());
        holder.mDeviceName.setText(list.get(position).getTypeName());
        // The online status string is shown as is in the mElectric view.
        holder.mElectric.setText(list.get(position).getOnlineStatus());
        // Status codes "1" to "4" map to labels. Any other code clears the status
        // label. A null status throws NullPointerException in the string switch.
        switch (list.get(position).getStatus()){
            case "1":
                holder.mStatus.setText("已租赁");
                break;
            case "2":
                holder.mStatus.setText("待租赁");
                break;
            case "3":
                holder.mStatus.setText("不可租赁");
                break;
            case "4":
                holder.mStatus.setText("故障");
                break;
            default:
                holder.mStatus.setText("");
                break;
        }

        return convertView;
    }
    class Holder{
        TextView mDeviceId,mDeviceName,mStatus,mElectric;
    }
}

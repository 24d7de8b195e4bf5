/*
 * Lists devices in a ListView with id, type name, online status, a battery field and a status
 * label derived from a code. The battery view is shown only while the shared static
 * Common.itemType equals "3", so this adapter depends on state set elsewhere at bind time. Rows
 * are recycled through a Holder tagged on each view, and every field is rewritten on each bind.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;

import java.util.List;

public class Device_Map_List_Adapter extends BaseAdapter {

    private List<DeviceTypeEnity> list;
    private Context mContext;
    public Device_Map_List_Adapter(Context mContext,List<DeviceTypeEnity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_list_layout,null);
            holder.mDeviceId = convertView.findViewById(R.id.mDeviceId);
            holder.mDeviceName = convertView.findViewById(R.id.mDeviceName);
            holder.mStatus = convertView.findViewById(R.id.mStatus);
            holder.mElectric = convertView.findViewById(R.id.mElectric);
            // mPower must exist in the same item layout as the other four views.
            holder.mPower = convertView.findViewById(R.id.mPower);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.mDeviceId.setText("编号:"+ list.get(position).getDeviceId());
        holder.mDeviceName.setText(list.get(position).getTypeName());
        holder.mElectric.setText(list.get(position).getOnlineStatus());
        // Common.itemType is read on every bind and must be non-null; rows bound after it changes
        // pick up the new visibility.
        if(Common.itemType.equals("3")){
            holder.mPower.setVisibility(View.VISIBLE);
        }else {
            holder.mPower.setVisibility(View.GONE);
        }
        // The energy value is shown as a percentage, so "80" becomes the label followed by 80%.
        // Null or empty energy clears the text so that a recycled row does not keep the previous
        // device's value. Text is set even when the view is hidden.
        if(list.get(position).getEnergy()!=null && !list.get(position).getEnergy().equals("")){
            holder.mPower.setText("电量:"+list.get(position).getEnergy()+"%");
        }else {
            holder.mPower.setText("");
        }

        // Codes "1" to "4" map to labels. Other codes clear the label, and
        // a null status throws NullPointerException.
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
        TextView mDeviceId,mDeviceName,mStatus,mElectric,mPower;
    }
}

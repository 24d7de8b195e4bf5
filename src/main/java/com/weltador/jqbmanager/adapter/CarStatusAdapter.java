/*
 * Fills a ListView with one row per device entry, showing the type name and the device id, each
 * after a fixed label. The name string passed to the constructor appears as the menu text in every
 * row. getView inflates a row only when no recycled view is supplied. It keeps the three TextViews
 * in a Holder stored as the view's tag, so recycled rows skip the view lookups.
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

public class CarStatusAdapter extends BaseAdapter {

    private List<DeviceTypeEnity> deviceTypeEnityList;
    private Context mContext;
    private String name;

    public CarStatusAdapter(Context mContext, List<DeviceTypeEnity> deviceTypeEnityList,String name) {
        this.mContext = mContext;
        this.deviceTypeEnityList = deviceTypeEnityList;
        this.name = name;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list given to the constructor, so that list must not
        // be null.
        return deviceTypeEnityList.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceTypeEnityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the device
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_status_layout, null);
            holder.mDeviceId = convertView.findViewById(R.id.mDeviceId);
            holder.mDeviceName = convertView.findViewById(R.id.mDeviceName);
            holder.mmenu = convertView.findViewById(R.id.mmenu);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the Holder that was tagged on it when it was first inflated.
            holder = (Holder) convertView.getTag();
        }
        holder.mDeviceName.setText("名称:" + deviceTypeEnityList.get(position).getTypeName());
        holder.mDeviceId.setText("编号:" + deviceTypeEnityList.get(position).getDeviceId());
        // Every row shows the same constructor string, whatever device it holds.
        holder.mmenu.setText(name);
        return convertView;
    }

    class Holder {
        private TextView mDeviceName;
        private TextView mDeviceId;
        private TextView mmenu;
    }
}

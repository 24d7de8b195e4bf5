/*
 * Shows fault reports in a ListView, each row giving the device id, failure type name and creation
 * time after fixed labels. A null list counts as empty. Each row's three TextViews are cached in a
 * Holder tagged on the view, so recycled rows skip the lookups and only have their text rewritten.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DevicerentFaultReportBean;

import java.util.List;

public class Device_Guestproblem_List_Adapter extends BaseAdapter {

    private List<DevicerentFaultReportBean.BodyBean.FaultReportBean> list;
    private Context mContext;

    public Device_Guestproblem_List_Adapter(Context mContext, List<DevicerentFaultReportBean.BodyBean.FaultReportBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are not asked for any position.
        if (list != null) {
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
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null root, leaving the ListView to set the row's params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_guest_problem_list_layout, null);
            holder.mDeviceId = convertView.findViewById(R.id.mDeviceId);
            holder.mtypeId = convertView.findViewById(R.id.mtypeId);
            holder.mCreatTime = convertView.findViewById(R.id.mCreatTime);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // A getter that returns null is concatenated as the text "null" after the label.
        holder.mDeviceId.setText("设备ID:" + list.get(position).getDeviceId());
        holder.mtypeId.setText("故障类型:" + list.get(position).getFailureName());
        holder.mCreatTime.setText("创建时间:" + list.get(position).getCreateTime());

        return convertView;
    }

    class Holder {
        TextView mDeviceId, mtypeId, mCreatTime;
    }
}

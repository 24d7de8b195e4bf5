/*
 * Shows fault-handling entries in a ListView: each row gives a device id and a multi-line summary
 * of that device's failures. Rows are recycled through a Holder tagged on each view. A null list
 * counts as empty.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DevicerentFaulttDealBean;

import java.util.List;

public class Device_Waitingproblem_List_Adapter extends BaseAdapter {

    private List<DevicerentFaulttDealBean.BodyBean.FaultDealBean> list;
    private Context mContext;

    public Device_Waitingproblem_List_Adapter(Context mContext, List<DevicerentFaulttDealBean.BodyBean.FaultDealBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_problem_list_layout, null);
            holder.mDeviceId = convertView.findViewById(R.id.mDeviceId);
            holder.mStatus = convertView.findViewById(R.id.mStatus);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String s = "";
        // Each detail adds its failure name, then its count, then a fixed suffix and a newline;
        // two details give two lines, and an empty detail list leaves the text empty.
        for (DevicerentFaulttDealBean.BodyBean.FaultDealBean.DetailBean detailBean : list.get(position).getDetail()) {
            s = s + detailBean.getFailureName() + detailBean.getNum() + "次\n";
        }

        // The mStatus view gets the device id and the mDeviceId view gets the failure summary.
        holder.mStatus.setText("设备ID:" + list.get(position).getDeviceId());
        holder.mDeviceId.setText(s);

        return convertView;
    }

    class Holder {
        TextView mDeviceId, mStatus;
    }
}

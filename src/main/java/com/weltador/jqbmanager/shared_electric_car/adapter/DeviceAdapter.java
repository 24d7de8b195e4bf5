/*
 * Shows a list of devices in a RecyclerView, one row per DeviceBean with its type name and device
 * id. onCreateViewHolder inflates the row layout and MHolder looks up its two text views once.
 * onBindViewHolder then fills them from the list entry at the given position and wires a row click
 * that goes to the optional OnItemClick listener. The list is shared with the caller, so counting
 * and binding read whatever it holds at that moment.
 */
package com.weltador.jqbmanager.shared_electric_car.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceBean;

import java.util.List;

/**
 * 设备列表
 *
 */

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied; it must be non-null because getItemCount calls size() on it
     * directly.
     */
    private List<DeviceBean> list;

    public DeviceAdapter(Context mContext,List<DeviceBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater= LayoutInflater.from(mContext);
    }
    public interface OnItemClick {
        void onitemLick(View view,int pos);
    }
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_device,parent,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, int position) {
        holder.mDeviceName.setText(list.get(position).getTypeName());
        holder.mDeviceNum.setText(list.get(position).getDeviceId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if(onItemClick!=null){
                      // The position is read from the holder at click time, so after rows are
                      // inserted or removed it reports where the row sits now, not the position it
                      // was bound at.
                      onItemClick.onitemLick(v,holder.getLayoutPosition());
                  }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MHolder extends RecyclerView.ViewHolder{
        TextView mDeviceNum;
        TextView mDeviceName;
        public MHolder(View v) {
            super(v);
            mDeviceNum = v.findViewById(R.id.mDeviceNum);
            mDeviceName = v.findViewById(R.id.mDeviceName);
        }
    }
}

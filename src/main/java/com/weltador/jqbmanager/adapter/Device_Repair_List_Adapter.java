/*
 * Creates one repair-list row per device entry, using a holder that caches the car id, name and
 * change text views. Rows are inflated against the RecyclerView parent, and the count follows the
 * list given to the constructor.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;

import java.util.List;

public class Device_Repair_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<DeviceTypeEnity> deviceTypeEnityList;
    private Context mContext;
    public Device_Repair_List_Adapter( Context mContext, List<DeviceTypeEnity> deviceTypeEnityList) {
        this.mContext = mContext;
        this.deviceTypeEnityList = deviceTypeEnityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Using the parent with attachToRoot false keeps the layout's params without attaching the
        // view here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_repair_list_layout,parent,false);
        // ViewHolder here is the inner class below, which hides RecyclerView.ViewHolder by name
        // inside this adapter.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return deviceTypeEnityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mCar_Device_ID,mCar_Name,mCar_Change;
        public ViewHolder(View view) {
            super(view);
            mCar_Device_ID = view.findViewById(R.id.mCar_Device_ID);
            mCar_Name = view.findViewById(R.id.mCar_Name);
            mCar_Change = view.findViewById(R.id.mCar_Change);
        }
    }
}

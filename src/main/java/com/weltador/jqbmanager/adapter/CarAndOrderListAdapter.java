/*
 * Shows a list of orders as rows and passes row taps to an outside listener. Each row shows the
 * order id, device id and phone, plus one label that is the same for every row. The constructor
 * keeps the caller's list reference, so getItemCount and binding read whatever that list holds at
 * the time. setOnItemClick must be called before any row is tapped, because the click handler
 * calls the listener with no null check.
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
import com.weltador.jqbmanager.bean.OrderListEnity;

import java.util.List;

public class CarAndOrderListAdapter extends RecyclerView.Adapter<CarAndOrderListAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClick onItemClick;
    private List<OrderListEnity> orderListEnityList;
    private String itemid, name;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CarAndOrderListAdapter(Context context, List<OrderListEnity> entityList, String itemid, String name) {
        mContext = context;
        orderListEnityList = entityList;
        this.itemid = itemid;
        this.name = name;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_car_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each value gets a fixed label prefix. For example, order id 1001 shows as "编号:1001". A
        // null getter result shows as the text "null" after the label.
        holder.mCar_Oder_ID.setText("编号:" + orderListEnityList.get(position).getOrderId());
        holder.mCar_Device_ID.setText("设备ID:" + orderListEnityList.get(position).getDeviceId());
        holder.mCar_Phone.setText("电话:" + orderListEnityList.get(position).getPhone());
        // Every row shows the same name that was passed to the constructor.
        holder.mCar_Change.setText(name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read when the tap happens, through getLayoutPosition, rather
                // than taken from the captured position. This way the index reported matches where
                // the row sits at that moment.
                onItemClick.onItemClickListener(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderListEnityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mCar_Oder_ID;
        private TextView mCar_Device_ID;
        private TextView mCar_Phone;
        private TextView mCar_Change;

        public ViewHolder(View itemView) {
            super(itemView);
            mCar_Oder_ID = itemView.findViewById(R.id.mCar_Oder_ID);
            mCar_Device_ID = itemView.findViewById(R.id.mCar_Device_ID);
            mCar_Phone = itemView.findViewById(R.id.mCar_Phone);
            mCar_Change = itemView.findViewById(R.id.mCar_Change);
        }
    }

    /**
     * The callback receives the tapped row view and its layout position.
     */
    public interface OnItemClick {
        void onItemClickListener(View itemView, int position);
    }
}

/*
 * RecyclerView adapter that shows each ItemBean's name in one inflated row and reports taps
 * through OnItemClick. The list given to the constructor is kept by reference and read on every
 * bind and count. Changes the caller makes to that list show up once the caller notifies the
 * adapter.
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
import com.weltador.jqbmanager.shared_electric_car.bean.ItemBean;

import java.util.List;

/**
 * 维护项目列表
 */
public class SharedCar_WorkListAdapter extends RecyclerView.Adapter<SharedCar_WorkListAdapter.Holder> {

    private Context mContext;
    private List<ItemBean> itemBeans;
    private LayoutInflater inflater;

    public SharedCar_WorkListAdapter(Context mContext, List<ItemBean> itemBeans) {
        this.mContext = mContext;
        this.itemBeans = itemBeans;
        // Created once here and reused for every row inflated in onCreateViewHolder.
        inflater = LayoutInflater.from(mContext);
    }

    public interface OnItemClick {
        void onItemClick(View v, int position);
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sharedcar_work_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.name.setText(itemBeans.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's layout position at click time rather than the position it was
                // bound with, so the index still matches if rows moved after binding.
                onItemClick.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView name;

        public Holder(View v) {
            super(v);
            name = v.findViewById(R.id.mName);
        }
    }
}

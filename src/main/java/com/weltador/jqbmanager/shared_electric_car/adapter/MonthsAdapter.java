/*
 * Lists months, one MonthBean per row, showing its month text in a single TextView.
 * onBindViewHolder sets that text and passes row taps, with the holder's current layout position,
 * to the OnItemClick listener. That listener is called unguarded, so it must be set through
 * setOnItemClick before rows are tapped.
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
import com.weltador.jqbmanager.shared_electric_car.bean.MonthBean;

import java.util.List;

/**
 * 月份
 */

public class MonthsAdapter extends RecyclerView.Adapter<MonthsAdapter.Holder> {

    private Context mContext;
    /**
     * The caller's list, read by reference; getItemCount calls size() on it, so it must not be
     * null.
     */
    private List<MonthBean> months;
    private LayoutInflater inflater;

    public MonthsAdapter(Context mContext, List<MonthBean> months) {
        this.mContext = mContext;
        this.months = months;
        inflater=LayoutInflater.from(mContext);
    }
    public interface OnItemClick{
        void onItemClick(View v,int pos);
    }
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root means the layout_width and layout_height on the item_checklist root are not
        // applied, so the RecyclerView gives the row default layout params instead.
        View view=inflater.inflate(R.layout.item_checklist,null,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.months.setText(months.get(position).getMonth());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 onItemClick.onItemClick(v,holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView months;
        public Holder(View v) {
            super(v);
            months=v.findViewById(R.id.months);
        }
    }
}

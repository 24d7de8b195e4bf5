/*
 * Fills the home-screen list of functions, where each Shared_MainBean supplies a label and an
 * image resource id for the row's TextView and ImageView. onBindViewHolder sets both from the
 * entry at the given position. It also attaches click and long-click listeners that pass the row's
 * current layout position to the single OnItemViewClick callback. That callback is invoked without
 * a check, so setOnItemViewClick has to be called before the user touches a row.
 */
package com.weltador.jqbmanager.shared_electric_car.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.bean.Shared_MainBean;

import java.util.List;

/**
 * 主页 功能列表
 *
 */

public class MainAdapter extends RecyclerView.Adapter <MainAdapter.MHolder>{

    private Context mContext;
    private List<Shared_MainBean> sharedMainBeanList;
    private LayoutInflater inflater;

    public MainAdapter(Context mContext, List<Shared_MainBean> sharedMainBeanList) {
        this.mContext = mContext;
        this.sharedMainBeanList = sharedMainBeanList;
        inflater=LayoutInflater.from(mContext);
    }
    public interface OnItemViewClick{
       void itemViewClick(View view,int pos);
       void itemViewLongClick(View v,int pos);
    }
    private OnItemViewClick onItemViewClick;

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the inflater ignores the layout_width and layout_height declared on
        // the item's root view. The row then gets default layout params from the RecyclerView's
        // layout manager instead.
        View view=inflater.inflate(R.layout.item_shared_car_main,null,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, final int position) {
        holder.funname.setText(sharedMainBeanList.get(position).getName());
        holder.funsrc.setImageResource(sharedMainBeanList.get(position).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.itemViewClick(v,holder.getLayoutPosition());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemViewClick.itemViewLongClick(v,holder.getLayoutPosition());
                // Returning false leaves the long press unconsumed, so lifting the finger can also
                // fire the ordinary click, calling itemViewClick after itemViewLongClick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sharedMainBeanList.size();
    }
    class MHolder extends RecyclerView.ViewHolder{
        ImageView funsrc;//图标
        TextView funname;//功能的名称
        public MHolder(View itemView) {
            super(itemView);
            funsrc=itemView.findViewById(R.id.mSrc_main);
            funname=itemView.findViewById(R.id.mName_main);
        }
    }
}

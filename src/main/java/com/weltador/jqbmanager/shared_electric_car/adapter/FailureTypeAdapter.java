/*
 * Shows failure types as buttons, one per FailureTypeBean, and highlights the chosen one. The
 * caller stores the chosen row with setDefSelect and then refreshes the list. onBindViewHolder
 * styles that row by its bean's select flag and clears the flag on every other row it binds. A
 * null list yields no rows. Row taps go to the listener given to setOnItemClick, which has to be
 * set before any row is tapped.
 */
package com.weltador.jqbmanager.shared_electric_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.bean.FailureTypeBean;

import java.util.List;

/**
 * 故障类型适配器
 *
 */

public class FailureTypeAdapter extends RecyclerView.Adapter<FailureTypeAdapter.MHolder> {

    private Context context;
    private List<FailureTypeBean>  failureTypeBeanList;
    private LayoutInflater layoutInflater;

    public FailureTypeAdapter(Context context, List<FailureTypeBean> failureTypeBeanList) {
        this.context = context;
        this.failureTypeBeanList = failureTypeBeanList;
        layoutInflater= LayoutInflater.from(context);
    }

    //选中的故障类型位置，-1 表示未选
    private int defItem=-1;

    public interface OnItemClick{
        void onItemclick(View v, int pos);
    }

    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public void setDefSelect(int defItem){
        this.defItem=defItem;
    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= layoutInflater.inflate(R.layout.item_device_failure,parent,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, int position) {
        // Matches getItemCount, which reports 0 rows when the list is null, so no get() is
        // attempted on a missing list.
        if(failureTypeBeanList ==null) return;
        FailureTypeBean failureTypeBean= failureTypeBeanList.get(position);
            // When defItem is -1, no row is restyled here. For example, with defItem 2, row 2
            // turns white text on buttonstyle_ba_on if its bean is selected, or black on
            // buttonstyle_ba if not. Each other bound row, such as 0, 1 or 3, gets black on
            // buttonstyle_ba and has its bean's select flag set to false, so only row 2's bean can
            // stay selected among the rows bound.
            if(defItem!=-1){
                if(defItem==position){
                    if(failureTypeBean.isSelect()){
                        holder.mContent.setTextColor(Color.parseColor("#ffffff"));
                        holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba_on);
                    }else{
                        holder.mContent.setTextColor(Color.parseColor("#000000"));
                        holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba);
                    }
                }else{
                    holder.mContent.setTextColor(Color.parseColor("#000000"));
                    holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba);
                    failureTypeBeanList.get(position).setSelect(false);
                }
            }
            holder.mContent.setText(failureTypeBeanList.get(position).getFailureName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemclick(v,holder.getLayoutPosition());
                }
            });

    }

    @Override
    public int getItemCount() {
        if(failureTypeBeanList!=null)
            return failureTypeBeanList.size();
        return 0;
    }

    public class MHolder extends RecyclerView.ViewHolder{
        private TextView mContent;
        public MHolder(View v) {
            super(v);
            mContent=v.findViewById(R.id.mContent);
        }
    }
}

/*
 * Lists customer orders, one OderBean per row, showing order id, name, phone and creation time,
 * each after a fixed label. onCreateViewHolder inflates item_jihuo, and MHolder caches its four
 * text views. onBindViewHolder fills them and passes row taps, with the holder's current position,
 * to the OnItemOnclick listener.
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
import com.weltador.jqbmanager.shared_electric_car.bean.OderBean;

import java.util.List;

/**
 * 激活 客户列表
 *
 */

public class SharedCarJiHuoAdapter extends RecyclerView.Adapter<SharedCarJiHuoAdapter.MHolder> {

    private Context mContext;
    private List<OderBean> dateBeans;
    private LayoutInflater mInflater;

    public SharedCarJiHuoAdapter(Context mContext, List<OderBean> dateBeans) {
        this.mContext = mContext;
        this.dateBeans = dateBeans;
        mInflater= LayoutInflater.from(mContext);
    }

    public interface OnItemOnclick{
        void onItemclick(View v,int pos);
    }

    private OnItemOnclick onItemOnclick;
    public void setOnItemOnclick(OnItemOnclick onItemOnclick){
        this.onItemOnclick=onItemOnclick;
    }
    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_jihuo,parent,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, int position) {
           // Labels are joined by string concatenation, so a null field shows as the word null
           // after its label, for example "姓名:null".
           holder.mOderID.setText("编号:"+dateBeans.get(position).getOrderId());
           holder.mUserName.setText("姓名:"+dateBeans.get(position).getName());
           holder.mPhone.setText("电话:"+dateBeans.get(position).getPhone());
           holder.mCreateTime.setText("创建时间:"+dateBeans.get(position).getCreateTime());
           //item  点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                          // Called without a null check, so setOnItemOnclick must be called before
                          // rows can be tapped.
                          onItemOnclick.onItemclick(v,holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so the RecyclerView binds nothing and dateBeans.get is
        // never reached in that case.
        return dateBeans==null?0:dateBeans.size();
    }

    class MHolder extends RecyclerView.ViewHolder{
        TextView mOderID,mUserName,mPhone,mCreateTime;

        public MHolder(View v) {
            super(v);
            mOderID=v.findViewById(R.id.mOderID);
            mUserName=v.findViewById(R.id.mUserName);
            mPhone=v.findViewById(R.id.mPhone);
            mCreateTime=v.findViewById(R.id.mCreateTime);
        }
    }
}

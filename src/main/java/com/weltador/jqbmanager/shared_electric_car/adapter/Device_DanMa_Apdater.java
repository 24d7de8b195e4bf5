/*
 * Lists per-vehicle-type status rows, each ClassStatus entry showing its type name, type id and
 * the counts in use, unused, unavailable and faulty. Rows are inflated once per holder, and
 * MHolder caches the six text views. onBindViewHolder copies the six values of the entry at the
 * given position into them. A row click goes to the OnItemClick listener set through
 * setOnItemClick, if one has been set.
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
import com.weltador.jqbmanager.shared_electric_car.bean.ClassStatus;

import java.util.List;

public class Device_DanMa_Apdater extends RecyclerView.Adapter<Device_DanMa_Apdater.MHolder> {
    private Context context;
    /**
     * Kept as the caller's list reference; getItemCount calls size() on it with no null check, so
     * it must be non-null before the RecyclerView asks for items.
     */
    private List<ClassStatus> classStatusList;
    private LayoutInflater inflater;

    public Device_DanMa_Apdater(Context context, List<ClassStatus> classStatusList) {
        this.context = context;
        this.classStatusList = classStatusList;
        inflater=LayoutInflater.from(context);
    }

    public interface OnItemClick{
        void onitemLick(View view,int pos);
    }
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the row's root layout attributes
        // against the RecyclerView while leaving the attaching to the RecyclerView itself.
        View view= inflater.inflate(R.layout.item_device_danma_adapter,parent,false);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, int position) {
        holder.cantNum.setText(classStatusList.get(position).getCantNum());
        holder.typeName.setText(classStatusList.get(position).getTypeName());
        holder.classId.setText(classStatusList.get(position).getClassId());
        holder.usingNum.setText(classStatusList.get(position).getUsingNum());
        holder.unusedNum.setText(classStatusList.get(position).getUnusedNum());
        holder.failureNum.setText(classStatusList.get(position).getFailureNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. The holder's current layout position is
                // sent, so the value stays correct after items shift.
                if(onItemClick!=null){
                    onItemClick.onitemLick(v,holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return classStatusList.size();
    }

    public class MHolder extends RecyclerView.ViewHolder {
        private TextView typeName;//车型名称
        private TextView classId;//车型id
        private TextView usingNum;//在用数量
        private TextView unusedNum;//未用数量
        private TextView cantNum;//不可用数量
        private TextView failureNum;//故障数量

        public MHolder(View v) {
            super(v);
            typeName = v.findViewById(R.id.typeName);
            classId = v.findViewById(R.id.classId);
            usingNum = v.findViewById(R.id.usingNum);
            unusedNum = v.findViewById(R.id.unusedNum);
            cantNum = v.findViewById(R.id.cantNum);
            failureNum = v.findViewById(R.id.failureNum);
        }
    }
}

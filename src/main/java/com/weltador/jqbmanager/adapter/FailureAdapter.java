/*
 * Shows a list of DeviceTypeEnity items in a RecyclerView as one text cell each, labelled with its
 * failure name, and passes taps to an OnItemClick listener along with the tapped position.
 * setDefSelect stores one chosen position. On bind, that position gets the "on" style (white text)
 * when its entity's select flag is true. Every other position gets the plain black style and has
 * its select flag cleared. The listener must be set before any item is tapped.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.DeviceTypeEnity;

import java.util.List;

public class FailureAdapter extends RecyclerView.Adapter<FailureAdapter.MHolder> {


    private LayoutInflater layoutInflater;
    private Context context;
    private List<DeviceTypeEnity> failureTypeBeanList;
    private OnItemClick onItemClick;
    /**
     * -1 means no position has been chosen. While it stays -1, onBindViewHolder leaves text
     * colour, background and select flags as they were.
     */
    private int defItem=-1;


    public FailureAdapter(Context context, List<DeviceTypeEnity> failureTypeBeanList) {
        this.context = context;
        this.failureTypeBeanList = failureTypeBeanList;
        this.layoutInflater = LayoutInflater.from(context);

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * This only stores the position. The new styling appears once the affected rows are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setDefSelect(int defItem) {
        this.defItem = defItem;
    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.item_device_failure, parent, false);

        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, final int position) {
        if (failureTypeBeanList == null)
            return;

        DeviceTypeEnity fe = failureTypeBeanList.get(position);
        // Example: with defItem 2, binding position 2 checks that entity's select flag, while
        // binding position 0 makes it black and sets its flag to false. Among the rows that have
        // been bound, only the chosen one can keep a true flag.
        if (defItem != -1) {
            if (defItem == position) {
                if (fe.isSelect()) {
                    holder.mContent.setTextColor(Color.parseColor("#ffffff"));

                    holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba_on);
                } else {
                    holder.mContent.setTextColor(Color.parseColor("#000000"));
                    holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba);
                }
            } else {
                holder.mContent.setTextColor(Color.parseColor("#000000"));
                holder.mContent.setBackgroundResource(R.drawable.buttonstyle_ba);
                failureTypeBeanList.get(position).setSelect(false);
            }
        }

        holder.mContent.setText(failureTypeBeanList.get(position).getFailureName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens rather than captured at bind
                // time, so the index matches the layout at the moment of the click.
                onItemClick.onItemclick(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return failureTypeBeanList.size();
    }

    public class MHolder extends RecyclerView.ViewHolder {
        private TextView mContent;

        public MHolder(View itemView) {
            super(itemView);
            mContent = (TextView) itemView.findViewById(R.id.mContent);
        }

    }

    public interface OnItemClick {
        void onItemclick(View view, int position);
    }
}

/*
 * RecyclerView adapter that shows a list of strings, one item_chose_spiner row per string. The
 * click listener comes in through the constructor and is attached once to each created view. Each
 * bind stores the item's position as an Integer in the view's tag, so the listener, which receives
 * only the clicked view, can get the position from getTag().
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

import java.util.List;

public class SpinnerChooseAdapter extends RecyclerView.Adapter<SpinnerChooseAdapter.MHolder> {


    private Context context;
    private MyItemClickListener itemClickListener;
    private List<String> list;

    public SpinnerChooseAdapter(Context context, List<String> list, MyItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.list = list;
    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chose_spiner, null);
        // Inflating with a null parent drops the root's layout params, so full width and wrapped
        // height are set here explicitly.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v);
            }
        });

        return new MHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MHolder holder, int position) {
        if (holder instanceof MHolder){
            // The tag is rewritten on every bind, so a recycled view carries the position it
            // currently shows, not the one it was created for.
            holder.itemView.setTag(position);
            holder.textView.setText(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of throwing.
        return list==null?0:list.size();
    }

    class MHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public MHolder(View itemView) {
            super(itemView);
            textView=(TextView) itemView.findViewById(R.id.choose_item);
        }
    }

    public interface MyItemClickListener {
        void onClick(View view);
    }

}

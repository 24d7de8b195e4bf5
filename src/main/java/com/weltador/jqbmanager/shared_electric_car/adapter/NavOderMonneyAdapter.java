/*
 * Holds only a Context and reports zero items from getItemCount, so a RecyclerView using it never
 * asks for a view holder or binds any row. Its holder class takes an item view but keeps no child
 * views.
 */
package com.weltador.jqbmanager.shared_electric_car.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class NavOderMonneyAdapter extends RecyclerView.Adapter<NavOderMonneyAdapter.ViewHolder> {

    private Context mContext;


    public NavOderMonneyAdapter(Context context) {
        this.mContext=context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class  ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

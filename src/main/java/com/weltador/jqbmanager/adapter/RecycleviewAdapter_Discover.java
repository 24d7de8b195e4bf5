/*
 * RecyclerView adapter whose items are built from item_founcation_recycleview. The item count
 * follows the FouncationEmity list, while each item's image height comes from a parallel heights
 * list at the same position. Both lists are indexed the same way, and heights must have at least
 * as many entries as the entity list.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.FouncationEmity;

import java.util.List;

public class RecycleviewAdapter_Discover extends RecyclerView.Adapter<RecycleviewAdapter_Discover.MHolder> {

    LayoutInflater mInflater;
    private Context mContext;
    private List<FouncationEmity>mFouncationEmityList;
    private List<Integer> heights;

    public RecycleviewAdapter_Discover(Context mContext, List<FouncationEmity> mFouncationEmityList,List<Integer> heights) {
        this.mContext = mContext;
        this.mFouncationEmityList=mFouncationEmityList;
        this.heights=heights;
        mInflater=LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecycleviewAdapter_Discover.MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the RecyclerView gives it default layout params
        // in place of those declared on the layout root.
        View view=mInflater.inflate(R.layout.item_founcation_recycleview,null);
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleviewAdapter_Discover.MHolder holder, int position) {
        // The height is written into the existing LayoutParams object without calling
        // setLayoutParams. This relies on the layout pass that follows binding to pick up the new
        // value.
        ViewGroup.LayoutParams lp=holder.mRoomPic.getLayoutParams();
        // LayoutParams heights are in pixels, so each entry of heights is a pixel value, e.g. 300
        // makes the image 300 px tall.
        lp.height=heights.get(position);
        FouncationEmity mFouncationEmity=mFouncationEmityList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFouncationEmityList.size();
    }


    /**
     * Only mRoomPic is looked up in the constructor. The other three fields stay null.
     */
    class MHolder extends RecyclerView.ViewHolder {
        public ImageView mRoomPic;
        public TextView mRoomLiteContent;
        public TextView mUsrName;
        public ImageView mUsrPic;

        public MHolder(View itemView) {
            super(itemView);
            mRoomPic = itemView.findViewById(R.id.funsrc);
        }
    }
}

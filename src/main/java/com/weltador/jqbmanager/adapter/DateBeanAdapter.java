/*
 * Serves one of two row layouts, chosen by a status flag fixed at construction: 0 picks the
 * function-grid item and 1 picks the rent item. The same flag decides which views MHolder looks up
 * and which ones onBindViewHolder fills, so the three places must agree. Each DateBean supplies a
 * name and a string that is parsed into an int drawable resource id. A click listener is attached
 * only if it was set before the row was bound.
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
import com.weltador.jqbmanager.bean.DateBean;

import java.util.List;

public class DateBeanAdapter extends RecyclerView.Adapter<DateBeanAdapter.MHolder>{

    private List<DateBean> dateBeans;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime, so all holders share one layout.
     */
    private int mStatus;
    private LayoutInflater mInflater;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    private OnItemClickLisener onItemClickLisener;

    public DateBeanAdapter(List<DateBean> dateBeans, Context context,int status) {
        this.mContext = context;
        this.dateBeans = dateBeans;
        this.mStatus = status;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (mStatus){
            case 0:
                // Inflating with the parent and attachToRoot false keeps the layout's params
                // resolved against the RecyclerView without adding the view yet.
                view = mInflater.inflate(R.layout.item_founcation_recycleview,parent,false);
                break;
            case 1:
                view = mInflater.inflate(R.layout.item_rent,parent,false);
                break;
            case 2:

                break;

        }
        return new MHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MHolder holder, int position) {
        if(mStatus == 0){
            holder.funname.setText(dateBeans.get(position).getmFname());

            // The source string must hold only digits; for example "123" becomes resource id 123,
            // while any other text makes Integer.valueOf throw NumberFormatException.
            holder.funsrc.setImageResource(Integer.valueOf(dateBeans.get(position).getmFsrc()));
        }else if (mStatus == 1){
            holder.rName.setText(dateBeans.get(position).getmFname());
            holder.rSrc.setImageResource(Integer.valueOf(dateBeans.get(position).getmFsrc()));
        }


        // The listener is checked at bind time, so one set later takes effect only on rows bound
        // after that.
        if(onItemClickLisener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported index matches the item's current place.
                    int pos = holder.getLayoutPosition();
                    onItemClickLisener.onItemClick(v,pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dateBeans.size();
    }

    class MHolder extends RecyclerView.ViewHolder {

        ImageView funsrc;
        TextView funname;

        ImageView rSrc;
        TextView rName;

        public MHolder(View view) {
            super(view);
            // Reads the outer adapter's mStatus, so it looks up the same views that
            // onCreateViewHolder inflated; the other pair of fields stays null.
            if(mStatus == 0){
                funsrc =  view.findViewById(R.id.funsrc);
                funname = view.findViewById(R.id.funname);

            }else  if(mStatus == 1){
                rSrc =  view.findViewById(R.id.rSrc);
                rName = view.findViewById(R.id.rName);
            }
        }
    }
    /**
     * Implementers must supply both methods.
     */
    public interface OnItemClickLisener{
        void onItemClick(View view, int pos);
        void onItemLongClick(View view,int pos);
    }
}

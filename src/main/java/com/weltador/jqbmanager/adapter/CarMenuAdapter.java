/*
 * Shows menu entries in a RecyclerView as cells holding an icon and a name, sized so that three
 * cells fit across the screen. The constructor reads the screen metrics once from the Activity
 * window into dm. onCreateViewHolder uses dm and dip2px to fix each cell's width. onBindViewHolder
 * finds the icon by building a resource name from the item id, and passes each tap to the listener
 * given through setCarMenuOnItemClickListener.
 */
package com.weltador.jqbmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.Item_Menu_Enity;

import java.util.List;

public class CarMenuAdapter extends RecyclerView.Adapter<CarMenuAdapter.MenuHolder>{

    /**
     * Screen metrics captured in the constructor; cell widths come from this snapshot, not from
     * the current display.
     */
    DisplayMetrics dm;
    private Context context;
    private List<Item_Menu_Enity> item_menu_emities;
    CarMenuOnItemClickListener carMenuOnItemClickListener;
    private String parent_id;
    public CarMenuOnItemClickListener getCarMenuOnItemClickListener() {
        return carMenuOnItemClickListener;
    }

    public void setCarMenuOnItemClickListener(CarMenuOnItemClickListener carMenuOnItemClickListener) {
        this.carMenuOnItemClickListener = carMenuOnItemClickListener;
    }
    /**
     * The context must be an Activity, because it is cast to one to reach the window manager that
     * fills dm.
     */
    public CarMenuAdapter(Context context,List<Item_Menu_Enity> item_menu_emities) {
        this.context = context;
        this.item_menu_emities = item_menu_emities;
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }


    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root params are dropped; the explicit
        // RelativeLayout params set below provide width and height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_menu_layout,null,false);
        // Width example: on a 1080px-wide screen at density 3, dip2px(20) is 60, so each cell is
        // (1080 - 60) / 3 = 340px; the -2 height is WRAP_CONTENT.
        MenuHolder holder = new MenuHolder(view);
        // three items per row, minus 20dp of margin
        view.setLayoutParams(new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(20)) / 3, -2));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuHolder holder, int position) {
        Item_Menu_Enity item_menu_enity = item_menu_emities.get(position);
        // Builds the name "dyhd_icon_motocar_" plus the item id and looks it up among the
        // package's mipmap resources; getIdentifier returns 0 when no resource has that name.
        int res_id = context.getResources().getIdentifier("dyhd_icon_motocar_"+item_menu_enity.getId(), "mipmap", "com.weltador.jqbmanager");
        Log.e("item_src","item_menu_enity.getId()"+item_menu_enity.getId()+"mipmap"+"   "+res_id);
        holder.mImg.setImageResource(res_id);
        holder.micname.setText(item_menu_enity.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects where the item sits
                // now rather than where it was bound.
                carMenuOnItemClickListener.onItemClickListener(v,holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return item_menu_emities.size();
    }
    class MenuHolder extends RecyclerView.ViewHolder{


        TextView micname;
        ImageView mImg;
        public MenuHolder( View view) {
            super(view);
            micname = view.findViewById(R.id.micname);
            mImg = view.findViewById(R.id.mImg);
        }
    }
    /**
     * Scales dp by the device density and adds 0.5 before the int cast so the result rounds to
     * nearest; at density 2.625, 20dp gives 52.5 + 0.5 = 53px.
     */
    int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Receives the tapped cell view and its adapter position.
     */
    public interface CarMenuOnItemClickListener{
        void onItemClickListener(View view, int pos);
    }
}

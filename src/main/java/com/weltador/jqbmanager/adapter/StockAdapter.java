/*
 * ListView adapter that shows StockBean rows. Each new row is inflated from item_stock once, and
 * its four TextViews are cached in an MViewHolder stored as the view tag. Every call then writes
 * the goods name, type name, stock and stock-in-use from the bean at that position into those
 * fields.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.StockBean;

import java.util.List;

public class StockAdapter extends BaseAdapter {

    private Context mContext;
    private List<StockBean> stockBeanList;

    public StockAdapter(Context mContext, List<StockBean> stockBeanList) {
        this.mContext = mContext;
        this.stockBeanList = stockBeanList;
    }

    @Override
    public int getCount() {
        return stockBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return stockBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a new view gets a holder. A recycled convertView already carries the MViewHolder
        // tag set here, so the fields are found only once per inflated row.
        if (convertView == null) {
            MViewHolder holder = new MViewHolder();
            // The row is inflated with a null parent, so the layout params declared on the row
            // root are not applied by the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stock, null, false);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.mGoodsName);
            holder.mTypeName = (TextView) convertView.findViewById(R.id.mTypeName);
            holder.mStock = (TextView) convertView.findViewById(R.id.mStock);
            holder.mStockUse = (TextView) convertView.findViewById(R.id.mStockUse);
            convertView.setTag(holder);
        }
        // Both paths read the holder from the tag, so the four setText calls below run the same
        // way for new and recycled rows.
        MViewHolder holder = (MViewHolder) convertView.getTag();
        holder.mGoodsName.setText(stockBeanList.get(position).getGoodsName());
        holder.mTypeName.setText(stockBeanList.get(position).getTypeName());
        holder.mStock.setText(stockBeanList.get(position).getStock());
        holder.mStockUse.setText(stockBeanList.get(position).getStockUse());

        return convertView;
    }

    class MViewHolder {
        TextView mGoodsName;
        TextView mTypeName;
        TextView mStock;
        TextView mStockUse;

    }


}

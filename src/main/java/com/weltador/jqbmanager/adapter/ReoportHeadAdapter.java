/*
 * ListView adapter in which each row is a List<String>. A row is inflated from item_report_header
 * once, and its seven TextViews and two line views are cached in a ViewHolder stored as the tag.
 * On each bind, every string of the row is written in turn into the same five text fields, so
 * after the loop each field holds the row's last string. The two extra columns and their lines are
 * made visible when the adapter has more than five rows.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;

import java.util.List;

public class ReoportHeadAdapter extends BaseAdapter {

    private Context mContext;
    private List<List<String>> stringList;

    public ReoportHeadAdapter(Context context, List<List<String>> stringList) {
        mContext = context;
        this.stringList = stringList;
        // The size is logged at error level on construction. A null list throws
        // NullPointerException here.
        Log.e("size  ", "size  -==" + stringList.size());
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_header, null, false);
            ViewHolder holder = new ViewHolder();
            holder.mArea = (TextView) convertView.findViewById(R.id.mArea);
            holder.mNum = (TextView) convertView.findViewById(R.id.mNum);
            holder.mPrice = (TextView) convertView.findViewById(R.id.mPrice);
            holder.mPro = (TextView) convertView.findViewById(R.id.mPro);
            holder.mTotal = (TextView) convertView.findViewById(R.id.mTotal);
            holder.mObj1 = (TextView) convertView.findViewById(R.id.mObj1);
            holder.mObj2 = (TextView) convertView.findViewById(R.id.mObj2);
            holder.mLine_obj1 = convertView.findViewById(R.id.mLine_obj1);
            holder.mLine_obj2 = convertView.findViewById(R.id.mLine_obj2);

            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        List<String> strings = stringList.get(position);
        // Example: for a row ["a", "b", "c"] the loop runs three times and all five fields end up
        // showing "c". An empty row leaves whatever text a recycled view already had.
        for (int i = 0; i < strings.size(); i++) {
            holder.mArea.setText(strings.get(i));
            holder.mNum.setText(strings.get(i));
            holder.mPrice.setText(strings.get(i));
            holder.mPro.setText(strings.get(i));
            holder.mTotal.setText(strings.get(i));
            // The check counts the adapter's rows, not the strings in this row. With six or more
            // rows, every row shows both extra columns, and this method only ever sets them to
            // VISIBLE.
            if (stringList.size() > 5) {
                holder.mObj2.setVisibility(View.VISIBLE);
                holder.mObj1.setVisibility(View.VISIBLE);
                holder.mArea.setText(strings.get(i));
                holder.mArea.setText(strings.get(i));

                holder.mLine_obj1.setVisibility(View.VISIBLE);
                holder.mLine_obj2.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }

    class ViewHolder {
        TextView mPro;
        TextView mPrice;
        TextView mArea;
        TextView mNum;
        TextView mTotal;
        TextView mObj1;
        TextView mObj2;

        View mLine_obj1;
        View mLine_obj2;


    }


}

/*
 * Fills a ScrollablePanel from a String[][] grid. The row count is the outer array's length and
 * the column count is the length of row 0. Each cell is a listitem_title view whose text is
 * mStr[row][column]. setmStr must be called before the panel asks for counts, and every row must
 * be at least as long as row 0.
 */
package com.weltador.jqbmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.List;

public class TestPanelAdapter extends PanelAdapter {

    private List<List<String>>data;

    private String[][] mStr;
    public String[][] getmStr() {
        return mStr;
    }

    public void setmStr(String[][] mStr) {
        this.mStr = mStr;
    }

    @Override
    public int getRowCount() {
        return mStr.length;
    }

    @Override
    public int getColumnCount() {
        // Example: a 3×4 grid returns 4. An empty outer array makes mStr[0] throw
        // ArrayIndexOutOfBoundsException.
        return mStr[0].length;
    }

    @Override
    public int getItemViewType(int row, int column) {

        // Every cell uses the default view type, which is why onBindViewHolder can cast each
        // holder to TitleViewHolder.
        return super.getItemViewType(row, column);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        String s1 = mStr[row][column];
        ((TitleViewHolder)holder).titleTextView.setText(s1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_title, parent, false));
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }



}

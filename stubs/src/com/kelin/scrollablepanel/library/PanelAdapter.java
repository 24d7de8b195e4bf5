// Stand-in for ScrollablePanel's com.kelin.scrollablepanel.library.PanelAdapter: the cell adapter a
// scrollable panel asks for rows, columns, view types and cell views.
package com.kelin.scrollablepanel.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PanelAdapter {
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
}

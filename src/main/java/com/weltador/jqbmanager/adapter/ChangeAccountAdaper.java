/*
 * Binds a list of strings into draggable rows from BaseItemDraggableAdapter. Each string becomes
 * the row's name, and the reduce icon is registered as a child click target so its taps reach the
 * adapter's child-click listener.
 */
package com.weltador.jqbmanager.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltador.jqbmanager.R;

import java.util.List;

public class ChangeAccountAdaper extends BaseItemDraggableAdapter<String,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The raw list must hold Strings, because convert receives each item as a String.
     */
    public ChangeAccountAdaper(List data){
        super(R.layout.item_draggable_view,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item){

        // The remainder is 0, 1 or 2, but the switch has only a default branch, so every row
        // registers the reduce icon.
        switch (helper.getLayoutPosition() %3) {
            default:
                helper.addOnClickListener(R.id.iv_num_reduce);
                break;
        }
        helper.setText(R.id.name, item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}

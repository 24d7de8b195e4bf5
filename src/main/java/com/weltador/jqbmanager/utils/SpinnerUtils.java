/*
 * Each showPopupWindow call builds a new ListView over the shared list and a new focusable
 * PopupWindow anchored below the TextView.
 */
package com.weltador.jqbmanager.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A drop-down list under a TextView. Picking an entry puts its text into the TextView, which fires
 * the TextView's watchers.
 */
public class SpinnerUtils {
    private final Context context;
    private final TextView textView;
    private final ArrayList<String> list;
    /**
     * Holds the popup shown last so the item listener can dismiss it; each showPopupWindow call
     * replaces it.
     */
    private PopupWindow popupWindow;

    public SpinnerUtils(Context context, TextView textView, ArrayList<String> list) {
        this.context = context;
        this.textView = textView;
        this.list = list;
    }

    public void showPopupWindow() {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The entry is read from the list when the row is tapped, so a list changed after
                // the adapter was built can give a different or missing entry.
                textView.setText(list.get(position));
            }
        });
        // The true argument makes the popup focusable, so it gets key presses such as Back while
        // it is shown.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(textView);
    }
}

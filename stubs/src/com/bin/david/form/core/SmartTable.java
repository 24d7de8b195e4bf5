// Stand-in for SmartTable com.bin.david.form.core.SmartTable: shows a TableData as a grid of plain
// TextViews (a header row of column names, then one row per bean with each column's field value),
// scrolling both ways.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.List;

/**
 * Builds rows of TextViews inside nested scroll views, unlike the library's SmartTable, which is a
 * single View that draws the table on a canvas and handles its own scrolling and zoom.
 */
public class SmartTable<T> extends ScrollView {
    private final TableConfig config = new TableConfig();
    private final HorizontalScrollView horizontal;
    private final LinearLayout table;
    private TableData<T> tableData;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        horizontal = new HorizontalScrollView(context);
        horizontal.setFillViewport(true);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(table);
        addView(horizontal);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        table.removeAllViews();
        table.setMinimumWidth(config.minTableWidth);
        if (tableData == null) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        if (config.showTableTitle && tableData.getTableName() != null && !tableData.getTableName().isEmpty()) {
            addRow(new String[]{tableData.getTableName()}, null, true);
        }
        if (config.showXSequence) {
            String[] letters = new String[columns.size()];
            for (int i = 0; i < letters.length; i++) {
                // Letters start over after Z here, so the 27th column is A again; the library's
                // letter sequence goes on to AA, AB.
                letters[i] = String.valueOf((char) ('A' + i % 26));
            }
            addRow(letters, config.showYSequence ? "" : null, false);
        }
        String[] header = new String[columns.size()];
        for (int i = 0; i < header.length; i++) {
            header[i] = columns.get(i).getColumnName();
        }
        addRow(header, config.showYSequence ? "" : null, true);
        List<T> rows = tableData.getT();
        for (int r = 0; r < rows.size(); r++) {
            String[] cells = new String[columns.size()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = columns.get(i).format(rows.get(r));
            }
            addRow(cells, config.showYSequence ? String.valueOf(r + 1) : null, false);
        }
    }

    private void addRow(String[] cells, String sequence, boolean bold) {
        LinearLayout row = new LinearLayout(getContext());
        if (sequence != null) {
            row.addView(cell(sequence, false), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        for (String text : cells) {
            row.addView(cell(text, bold), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        table.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView cell(String text, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontStyle.getDefaultTextSize());
        view.setTextColor(Color.DKGRAY);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(1, Color.LTGRAY);
        view.setBackground(border);
        return view;
    }
}

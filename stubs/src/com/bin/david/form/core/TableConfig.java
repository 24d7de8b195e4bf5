// Stand-in for SmartTable's com.bin.david.form.core.TableConfig: what a SmartTable shows besides its
// cells (table name, column letters, row numbers) and its least width.
package com.bin.david.form.core;

public class TableConfig {
    int minTableWidth;
    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }
}

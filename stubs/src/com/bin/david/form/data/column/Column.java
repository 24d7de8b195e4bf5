// Stand-in for SmartTable's com.bin.david.form.data.column.Column: a header and the bean field whose
// value each row shows under it.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column<T> {
    private final String columnName;
    private final String fieldName;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /** The row's value of this column's field, as text ("" when missing or null). */
    public String format(Object row) {
        for (Class<?> c = row == null ? null : row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}

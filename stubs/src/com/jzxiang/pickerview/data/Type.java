// Stand-in for TimePickerDialog's com.jzxiang.pickerview.data.Type: which wheels the dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY
}

/*
 * Order statistics as Gson reads them: totals from TOTAL_COUNT and TOTAL_AMOUNT and one DayBean
 * per RESULT_DATA element. Amounts stay strings, and dayList is null when RESULT_DATA is missing.
 */
package com.qz.ycj.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Order statistics: totals and one entry per day.
 */
public class StatisicsBean {
    @SerializedName("TOTAL_COUNT")
    private int totalCount;
    @SerializedName("TOTAL_AMOUNT")
    private String totalAmount;
    @SerializedName("RESULT_DATA")
    private List<DayBean> dayList;

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<DayBean> getDayList() {
        return dayList;
    }

    /**
     * Static nested so Gson can build it on its own; date stays the string the server sends rather
     * than a parsed date.
     */
    public static class DayBean {
        @SerializedName("DATE")
        private String date;
        @SerializedName("COUNT")
        private int count;
        @SerializedName("AMOUNT")
        private String amount;

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        public String getAmount() {
            return amount;
        }
    }
}

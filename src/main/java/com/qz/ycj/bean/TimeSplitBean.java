/*
 * Describes one shop (id, name, photo, coordinate string, address) together with its list of
 * bookable schedule slots. Gson parses it from JSON, and it is passed between Android components
 * as a Parcelable. The nested Schedule holds each slot's id, two pairs of start and end times,
 * seat counts, price and status. On first request, Schedule builds an HH:mm-HH:mm display label
 * from its long times. Parceling writes the shop strings and then the typed Schedule list, and
 * reading rebuilds them in the same order through Schedule.CREATOR.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeSplitBean extends Entity implements Parcelable {
    @SerializedName("COMP_ID")
    private String compId;
    @SerializedName("SHOP_NAME")
    private String shopName;
    @SerializedName("SHOP_PHOTO")
    private String shopPhoto;
    @SerializedName("SHOP_COORD")
    private String shopCoord;
    @SerializedName("SHOP_ADDRESS")
    private String shopAddress;
    private List<Schedule> scheduleArray;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

    public String getShopCoord() {
        return shopCoord;
    }

    public void setShopCoord(String shopCoord) {
        this.shopCoord = shopCoord;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public List<Schedule> getScheduleArray() {
        return scheduleArray;
    }

    public void setScheduleArray(List<Schedule> scheduleArray) {
        this.scheduleArray = scheduleArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.compId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopPhoto);
        dest.writeString(this.shopCoord);
        dest.writeString(this.shopAddress);
        // writeTypedList marks a null list, so createTypedArrayList returns null rather than an
        // empty list. Each element is written by Schedule.writeToParcel.
        dest.writeTypedList(this.scheduleArray);
    }

    public TimeSplitBean() {

    }

    protected TimeSplitBean(Parcel in) {
        this.compId = in.readString();
        this.shopName = in.readString();
        this.shopPhoto = in.readString();
        this.shopCoord = in.readString();
        this.shopAddress = in.readString();
        // This read must come last, matching writeToParcel, and must use Schedule.CREATOR so each
        // element is read in the Schedule field order.
        this.scheduleArray = in.createTypedArrayList(TimeSplitBean.Schedule.CREATOR);
    }

    public static final Creator<TimeSplitBean> CREATOR = new Creator<TimeSplitBean>() {
        @Override
        public TimeSplitBean createFromParcel(Parcel source) {
            return new TimeSplitBean(source);
        }

        @Override
        public TimeSplitBean[] newArray(int size) {
            return new TimeSplitBean[size];
        }
    };


    /**
     * One time slot of a shop, with its own Parcel format independent of the outer bean.
     */
    public static class Schedule implements Parcelable {
        /**
         * Cached display label. It has no annotation and is not parceled, so after unparceling it
         * is null and getTimeSlot rebuilds it.
         */
        private String timeSlot;
        @SerializedName("SCHEDULE_DETAIL_ID")
        private int scheduleDetailId;
        /**
         * STARTTIME and ENDTIME are separate from the STARTTIME_LONG and ENDTIME_LONG values; only
         * the latter pair feeds the time-slot label.
         */
        @SerializedName("STARTTIME")
        private long startTime;
        @SerializedName("ENDTIME")
        private long endTime;
        @SerializedName("STARTTIME_LONG")
        private long longStartTime;
        @SerializedName("ENDTIME_LONG")
        private long endTimeLong;
        /**
         * Seat totals are plain ints from TOTALSEAT and PREDATESEAT; callers must compute any
         * remaining-seat figure themselves.
         */
        @SerializedName("TOTALSEAT")
        private int totalSet;
        @SerializedName("PREDATESEAT")
        private int preDateseat;
        @SerializedName("PRICE")
        private String price;
        @SerializedName("STATUS")
        private int status;

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        /**
         * 时间段
         */
        public String getTimeSlot() {
            // Builds the label once from longStartTime and endTimeLong, then returns the cached
            // text. For a slot from 09:00 to 10:30 local time it yields 09:00-10:30. Later changes
            // to the long times do not alter a cached label until setTimeSlot(null) clears it.
            if (timeSlot == null) {
                // A fresh formatter is made on each build, using the default time zone and locale.
                // HH is a 24-hour clock, so an afternoon start prints as 14:05, not 02:05.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                timeSlot = format.format(new Date(longStartTime)) + "-" + format.format(new Date(endTimeLong));
            }

            return timeSlot;
        }

        public int getScheduleDetailId() {
            return scheduleDetailId;
        }

        public void setScheduleDetailId(int scheduleDetailId) {
            this.scheduleDetailId = scheduleDetailId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getLongStartTime() {
            return longStartTime;
        }

        public void setLongStartTime(long longStartTime) {
            this.longStartTime = longStartTime;
        }

        public long getEndTimeLong() {
            return endTimeLong;
        }

        public void setEndTimeLong(long endTimeLong) {
            this.endTimeLong = endTimeLong;
        }

        public int getTotalSet() {
            return totalSet;
        }

        public void setTotalSet(int totalSet) {
            this.totalSet = totalSet;
        }

        public int getPreDateseat() {
            return preDateseat;
        }

        public void setPreDateseat(int preDateseat) {
            this.preDateseat = preDateseat;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is one int, four longs, two ints, a String and an int, and the Parcel
            // constructor reads in exactly this order. timeSlot is left out.
            dest.writeInt(this.scheduleDetailId);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.longStartTime);
            dest.writeLong(this.endTimeLong);
            dest.writeInt(this.totalSet);
            dest.writeInt(this.preDateseat);
            dest.writeString(this.price);
            dest.writeInt(this.status);
        }

        public Schedule() {
        }

        protected Schedule(Parcel in) {
            this.scheduleDetailId = in.readInt();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.longStartTime = in.readLong();
            this.endTimeLong = in.readLong();
            this.totalSet = in.readInt();
            this.preDateseat = in.readInt();
            this.price = in.readString();
            this.status = in.readInt();
        }

        /**
         * The outer createTypedArrayList uses this to rebuild each slot in the schedule list.
         */
        public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
            @Override
            public Schedule createFromParcel(Parcel source) {
                return new Schedule(source);
            }

            @Override
            public Schedule[] newArray(int size) {
                return new Schedule[size];
            }
        };
    }
}

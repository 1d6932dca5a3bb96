/*
 * Holds a customer record with a list of that customer's cars. Gson fills it from JSON, where
 * RESULT_DATA becomes a list of nested CustomerCarBean objects, and it is carried across Android
 * components as a Parcelable. The outer writeToParcel writes five scalar fields and then the car
 * list with writeList. The Parcel constructor reads them in the same order and refills the list
 * with readList, which rebuilds each element through CustomerCarBean's own parceling. Both classes
 * must keep their write and read sequences aligned, or unparceling puts values into the wrong
 * fields.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailBean extends Entity implements Parcelable {

    @SerializedName("PHONE")
    private String phone;
    @SerializedName("CUSTOMERINFO_ID")
    private String customerInfoId;
    @SerializedName("NICK_NAME")
    private String nickName;
    /**
     * Held as an int, so the JSON SEX value must be numeric. If the key is absent it stays 0, and
     * no value is given a meaning here.
     */
    @SerializedName("SEX")
    private int sex;
    @SerializedName("REMARK")
    private String remark;
    @SerializedName("RESULT_DATA")
    private List<CustomerCarBean> carList;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomerInfoId(String customerInfoId) {
        this.customerInfoId = customerInfoId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCarList(List<CustomerCarBean> carList) {
        this.carList = carList;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerInfoId() {
        return customerInfoId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CustomerCarBean> getCarList() {
        return carList;
    }

    /**
     * A static nested class, so Gson and Parcel can create it on its own. carBrandName, isObdCar
     * and carId have getters but no setters, so only Gson or the Parcel constructor sets them.
     */
    public static class CustomerCarBean implements Parcelable{

        @SerializedName("CARNUMBER")
        private String carNumber;
        @SerializedName("MILEAGE")
        private String mileage;
        @SerializedName("CARDETAIL")
        private String carDetail;
        @SerializedName("CAR_BRANDNAME")
        private String carBrandName;
        /**
         * Kept as a string rather than a boolean, so no boolean parsing happens here.
         */
        @SerializedName("ISOBDCAR")
        private String isObdCar;
        @SerializedName("CAR_ID")
        private String carId;

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getIsObdCar() {
            return isObdCar;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarDetail() {
            return carDetail;
        }

        public void setCarDetail(String carDetail) {
            this.carDetail = carDetail;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getMileage() {
            return mileage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order: carNumber, mileage, carDetail, carBrandName, isObdCar, carId. The Parcel constructor below reads in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carNumber);
            dest.writeString(this.mileage);
            dest.writeString(this.carDetail);
            dest.writeString(this.carBrandName);
            dest.writeString(this.isObdCar);
            dest.writeString(this.carId);
        }

        public CustomerCarBean() {
        }

        /**
         * Mirrors writeToParcel field for field; it is protected and reached through CREATOR.
         */
        protected CustomerCarBean(Parcel in) {
            this.carNumber = in.readString();
            this.mileage = in.readString();
            this.carDetail = in.readString();
            this.carBrandName = in.readString();
            this.isObdCar = in.readString();
            this.carId = in.readString();
        }

        public static final Parcelable.Creator<CustomerCarBean> CREATOR = new Parcelable.Creator<CustomerCarBean>() {
            @Override
            public CustomerCarBean createFromParcel(Parcel source) {
                return new CustomerCarBean(source);
            }

            @Override
            public CustomerCarBean[] newArray(int size) {
                return new CustomerCarBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.customerInfoId);
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeString(this.remark);
        // writeList writes each CustomerCarBean as a Parcelable value, so the elements must stay
        // Parcelable for this call to succeed.
        dest.writeList(this.carList);
    }

    public CustomerDetailBean() {
    }

    protected CustomerDetailBean(Parcel in) {
        this.phone = in.readString();
        this.customerInfoId = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.remark = in.readString();
        // A fresh list is allocated first, because readList adds into an existing list rather than
        // returning one.
        this.carList = new ArrayList<>();
        // The class loader of CustomerCarBean lets Parcel find that class when it recreates each
        // element; with the wrong loader the Parcelable class may not be found.
        in.readList(this.carList, CustomerCarBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomerDetailBean> CREATOR = new Parcelable.Creator<CustomerDetailBean>() {
        @Override
        public CustomerDetailBean createFromParcel(Parcel source) {
            return new CustomerDetailBean(source);
        }

        @Override
        public CustomerDetailBean[] newArray(int size) {
            return new CustomerDetailBean[size];
        }
    };
}

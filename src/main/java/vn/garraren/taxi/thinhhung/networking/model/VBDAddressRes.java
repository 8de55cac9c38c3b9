package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VietBanDo WhatHere reply: the address at a point. value is read only when isSuccess is true.
 */
public class VBDAddressRes {

    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;

    @SerializedName("Value")
    @Expose
    private Value value;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public Value getValue() {
        return value;
    }

    /**
     * Address parts. number may be null; the caller shows it as empty text.
     */
    public static class Value {

        @SerializedName("Number")
        @Expose
        private String number;

        @SerializedName("Street")
        @Expose
        private String street;

        @SerializedName("Ward")
        @Expose
        private String ward;

        @SerializedName("District")
        @Expose
        private String district;

        public String getNumber() {
            return number;
        }

        public String getStreet() {
            return street;
        }

        public String getWard() {
            return ward;
        }

        public String getDistrict() {
            return district;
        }
    }
}

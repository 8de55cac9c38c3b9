/*
 * Bundles a card id, an amount, a thoiHan string, a message and the BodySCCRequest that goes with
 * them into one object.
 */
package com.quaronix.taxi.quocte.models;

import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;

public class SccCardInfo {
    private String mIdCard;
    private double mMoney;
    private String mThoiHan;
    private String mMessage;
    /**
     * Held by reference, so later changes to the request object show through getBodyRequest.
     */
    private BodySCCRequest bodyRequest;

    /**
     * The arguments fill the five fields in order. No value is checked, so nulls are stored as
     * given, and setters can change any field afterwards.
     */
    public SccCardInfo(String idCard, double money, String thoiHan, String msg, BodySCCRequest bodyRequest) {
        mIdCard = idCard;
        mMoney = money;
        mThoiHan = thoiHan;
        mMessage = msg;
        this.bodyRequest = bodyRequest;
    }

    public String getmIdCard() {
        return mIdCard;
    }

    public void setmIdCard(String mIdCard) {
        this.mIdCard = mIdCard;
    }

    public double getmMoney() {
        return mMoney;
    }

    public void setmMoney(double mMoney) {
        this.mMoney = mMoney;
    }

    public String getmThoiHan() {
        return mThoiHan;
    }

    public void setmThoiHan(String mThoiHan) {
        this.mThoiHan = mThoiHan;
    }

    public BodySCCRequest getBodyRequest() {
        return bodyRequest;
    }

    public void setBodyRequest(BodySCCRequest bodyRequest) {
        this.bodyRequest = bodyRequest;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}

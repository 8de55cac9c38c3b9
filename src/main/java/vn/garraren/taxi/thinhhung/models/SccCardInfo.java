/*
 * Bundles a card id, a double amount, mThoiHan and a message with the BodySCCRequest they belong
 * to. The constructor sets all five fields at once, and each setter replaces one of them
 * afterwards.
 */
package vn.garraren.taxi.thinhhung.models;

import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;

public class SccCardInfo {
    private String mIdCard;
    /**
     * A binary double cannot hold amounts like 0.1 exactly, so round before displaying or
     * comparing.
     */
    private double mMoney;
    private String mThoiHan;
    private String mMessage;

    private BodySCCRequest bodyRequest;

    /**
     * Stores every argument as given, with no null checks. bodyRequest is kept by reference, so
     * the caller and this object share the same request instance.
     */
    public SccCardInfo(String mIdCard, double mMoney, String mThoiHan, String message, BodySCCRequest bodyRequest) {
        this.mIdCard = mIdCard;
        this.mMoney = mMoney;
        this.mThoiHan = mThoiHan;
        // The parameter is named message, while the field is mMessage.
        this.mMessage = message;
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

    /**
     * Returns the shared request object itself, so a caller's changes to it show up through this
     * instance too.
     */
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

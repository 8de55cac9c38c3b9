/*
 * Holds the user's stored login details (phone, password, email and name) and an auto-login flag
 * as plain fields with getters and setters.
 */
package com.quaronix.taxi.quocte.models;

public class ConfigModel {

    private String userPhone;
    /**
     * The password is kept here as a plain String; this class does not encode or clear it.
     */
    private String userPass;
    private String userEmail;
    private String userName;
    /**
     * Defaults to false and is read through getAutoLogin, with a get prefix rather than is.
     */
    private boolean autoLogin;

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean AutoLogin) {
        this.autoLogin = AutoLogin;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String UserEmail) {
        this.userEmail = UserEmail;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String UserPass) {
        this.userPass = UserPass;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.userPhone = UserPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String UserName) {
        this.userName = UserName;
    }

}

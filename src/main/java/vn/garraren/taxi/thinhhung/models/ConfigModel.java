/*
 * Holder for user login settings: an autoLogin flag and email, name, password and phone strings,
 * stored as given.
 */
package vn.garraren.taxi.thinhhung.models;

public class ConfigModel {
    private boolean autoLogin;
    private String userEmail;
    private String userName;
    /**
     * Kept as the plain String the caller passes in; no transformation here.
     */
    private String userPass;
    private String userPhone;

    /**
     * Boolean getter with the get prefix, so callers use getAutoLogin() rather than isAutoLogin().
     */
    public boolean getAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(boolean AutoLogin) {
        this.autoLogin = AutoLogin;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public void setUserEmail(String UserEmail) {
        this.userEmail = UserEmail;
    }

    public String getUserPass() {
        return this.userPass;
    }

    public void setUserPass(String UserPass) {
        this.userPass = UserPass;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.userPhone = UserPhone;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String UserName) {
        this.userName = UserName;
    }
}

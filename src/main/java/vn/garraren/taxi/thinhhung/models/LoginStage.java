/*
 * Holds a login session's phone, password, email, name, token, notify key and the remember and
 * logged-in flags in memory, with no Gson annotations. The fields are private, so other code
 * reaches each one only through its paired getter and setter.
 */
package vn.garraren.taxi.thinhhung.models;

public class LoginStage {
    private String mPhone;
    private String mPass;
    private String mEmail;
    private String mName;
    private String mToken;
    private String mNotifyKey;
    /**
     * Both flags start false, and their setters take the plain names setRemember and setLogin
     * rather than the field names.
     */
    private boolean isRemember;
    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Leaves every String null and both flags false until the setters run.
     */
    public LoginStage() {

    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmPass() {
        return mPass;
    }

    public void setmPass(String mPass) {
        this.mPass = mPass;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public String getmNotifyKey() {
        return mNotifyKey;
    }

    public void setmNotifyKey(String mNotifyKey) {
        this.mNotifyKey = mNotifyKey;
    }

    public boolean isRemember() {
        return isRemember;
    }

    public void setRemember(boolean remember) {
        isRemember = remember;
    }
}

package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Plain holder for login details. Nothing here validates, trims or normalizes them.
 */
public class ConfigModel {
    private static transient boolean[] $jacocoData;
    /**
     * false until setAutoLogin(true) is called, so a freshly built model reports no auto login.
     */
    private boolean autoLogin;
    private String userEmail;
    private String userName;
    private String userPass;
    private String userPhone;

    public ConfigModel() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    public boolean getAutoLogin() {
        boolean[] probes = $jacocoInit();
        boolean autoLogin = this.autoLogin;
        probes[1] = true;
        return autoLogin;
    }

    public void setAutoLogin(boolean AutoLogin) {
        boolean[] probes = $jacocoInit();
        this.autoLogin = AutoLogin;
        probes[2] = true;
    }

    public String getUserEmail() {
        boolean[] probes = $jacocoInit();
        String userEmail = this.userEmail;
        probes[3] = true;
        return userEmail;
    }

    public void setUserEmail(String UserEmail) {
        boolean[] probes = $jacocoInit();
        this.userEmail = UserEmail;
        probes[4] = true;
    }

    public String getUserPass() {
        boolean[] probes = $jacocoInit();
        String userPass = this.userPass;
        probes[5] = true;
        return userPass;
    }

    public void setUserPass(String UserPass) {
        boolean[] probes = $jacocoInit();
        this.userPass = UserPass;
        probes[6] = true;
    }

    public String getUserPhone() {
        boolean[] probes = $jacocoInit();
        String userPhone = this.userPhone;
        probes[7] = true;
        return userPhone;
    }

    public void setUserPhone(String UserPhone) {
        boolean[] probes = $jacocoInit();
        this.userPhone = UserPhone;
        probes[8] = true;
    }

    public String getUserName() {
        boolean[] probes = $jacocoInit();
        String userName = this.userName;
        probes[9] = true;
        return userName;
    }

    public void setUserName(String UserName) {
        boolean[] probes = $jacocoInit();
        this.userName = UserName;
        probes[10] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // 11 probes cover indices 0..10, used by the constructor and the accessors. A new index
        // needs a larger count.
        probes = Offline.getProbes(7078267875818911802L, "vn/garraren/taxi/thinhhung/models/ConfigModel", 11);
        $jacocoData = probes;
        return probes;
    }
}

package vn.garraren.taxi.thinhhung.models;

import io.realm.CarItemRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Realm model object. The capitalized field names are the stored column names, so renaming one
 * changes the schema.
 */
public class CarItemRealm extends RealmObject implements CarItemRealmRealmProxyInterface {
    private static transient boolean[] $jacocoData;
    private String CarType;
    private String CarTypeName;
    private int CountSeat;
    private String Description;
    private int Id;
    private boolean IsKhongMao;
    private String LoaiTru;
    private String Name;
    /**
     * This is Integer rather than int so the column can hold null. getNumberOrder may return null,
     * and unboxing that into an int throws NullPointerException.
     */
    private Integer NumberOrder;

    public CarItemRealm() {
        boolean[] probes = $jacocoInit();
        // Only a Realm proxy subclass passes this check, and it must receive its object context
        // before any accessor runs. A plain new CarItemRealm() skips this and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        probes[0] = true;
    }

    /**
     * The public accessors go through realmGet$/realmSet$ rather than the fields. The proxy
     * overrides those to read and write the database for managed objects, so the fields hold data
     * only for unmanaged instances.
     */
    public int getId() {
        boolean[] probes = $jacocoInit();
        int realmGet$Id = realmGet$Id();
        probes[1] = true;
        return realmGet$Id;
    }

    public void setId(int id) {
        boolean[] probes = $jacocoInit();
        realmSet$Id(id);
        probes[2] = true;
    }

    public String getName() {
        boolean[] probes = $jacocoInit();
        String realmGet$Name = realmGet$Name();
        probes[3] = true;
        return realmGet$Name;
    }

    public void setName(String name) {
        boolean[] probes = $jacocoInit();
        realmSet$Name(name);
        probes[4] = true;
    }

    public Integer getNumberOrder() {
        boolean[] probes = $jacocoInit();
        Integer realmGet$NumberOrder = realmGet$NumberOrder();
        probes[5] = true;
        return realmGet$NumberOrder;
    }

    public void setNumberOrder(Integer numberOrder) {
        boolean[] probes = $jacocoInit();
        realmSet$NumberOrder(numberOrder);
        probes[6] = true;
    }

    public String getCarType() {
        boolean[] probes = $jacocoInit();
        String realmGet$CarType = realmGet$CarType();
        probes[7] = true;
        return realmGet$CarType;
    }

    public void setCarType(String carType) {
        boolean[] probes = $jacocoInit();
        realmSet$CarType(carType);
        probes[8] = true;
    }

    public String getCarTypeName() {
        boolean[] probes = $jacocoInit();
        String realmGet$CarTypeName = realmGet$CarTypeName();
        probes[9] = true;
        return realmGet$CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        boolean[] probes = $jacocoInit();
        realmSet$CarTypeName(carTypeName);
        probes[10] = true;
    }

    public int getCountSeat() {
        boolean[] probes = $jacocoInit();
        int realmGet$CountSeat = realmGet$CountSeat();
        probes[11] = true;
        return realmGet$CountSeat;
    }

    public void setCountSeat(int countSeat) {
        boolean[] probes = $jacocoInit();
        realmSet$CountSeat(countSeat);
        probes[12] = true;
    }

    public boolean isKhongMao() {
        boolean[] probes = $jacocoInit();
        boolean realmGet$IsKhongMao = realmGet$IsKhongMao();
        probes[13] = true;
        return realmGet$IsKhongMao;
    }

    public void setKhongMao(boolean khongMao) {
        boolean[] probes = $jacocoInit();
        realmSet$IsKhongMao(khongMao);
        probes[14] = true;
    }

    public String getLoaiTru() {
        boolean[] probes = $jacocoInit();
        String realmGet$LoaiTru = realmGet$LoaiTru();
        probes[15] = true;
        return realmGet$LoaiTru;
    }

    public void setLoaiTru(String loaiTru) {
        boolean[] probes = $jacocoInit();
        realmSet$LoaiTru(loaiTru);
        probes[16] = true;
    }

    public String getDescription() {
        boolean[] probes = $jacocoInit();
        String realmGet$Description = realmGet$Description();
        probes[17] = true;
        return realmGet$Description;
    }

    public void setDescription(String description) {
        boolean[] probes = $jacocoInit();
        realmSet$Description(description);
        probes[18] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // 19 probes cover indices 0..18. The realmGet$/realmSet$ accessors below record none.
        probes = Offline.getProbes(-7022383402295515597L, "vn/garraren/taxi/thinhhung/models/CarItemRealm", 19);
        $jacocoData = probes;
        return probes;
    }

    /**
     * These must keep these exact names and types, because the Realm proxy interface and subclass
     * rely on them.
     */
    public String realmGet$CarType() {
        return this.CarType;
    }

    public String realmGet$CarTypeName() {
        return this.CarTypeName;
    }

    public int realmGet$CountSeat() {
        return this.CountSeat;
    }

    public String realmGet$Description() {
        return this.Description;
    }

    public int realmGet$Id() {
        return this.Id;
    }

    public boolean realmGet$IsKhongMao() {
        return this.IsKhongMao;
    }

    public String realmGet$LoaiTru() {
        return this.LoaiTru;
    }

    public String realmGet$Name() {
        return this.Name;
    }

    public Integer realmGet$NumberOrder() {
        return this.NumberOrder;
    }

    public void realmSet$CarType(String value) {
        this.CarType = value;
    }

    public void realmSet$CarTypeName(String value) {
        this.CarTypeName = value;
    }

    public void realmSet$CountSeat(int value) {
        this.CountSeat = value;
    }

    public void realmSet$Description(String value) {
        this.Description = value;
    }

    public void realmSet$Id(int value) {
        this.Id = value;
    }

    public void realmSet$IsKhongMao(boolean value) {
        this.IsKhongMao = value;
    }

    public void realmSet$LoaiTru(String value) {
        this.LoaiTru = value;
    }

    public void realmSet$Name(String value) {
        this.Name = value;
    }

    public void realmSet$NumberOrder(Integer value) {
        this.NumberOrder = value;
    }
}

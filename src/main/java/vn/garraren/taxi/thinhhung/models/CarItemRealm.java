package vn.garraren.taxi.thinhhung.models;

import io.realm.CarItemRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored record of one car type, with seat count, name, order number, description and two
 * further attributes.
 */
public class CarItemRealm extends RealmObject implements CarItemRealmRealmProxyInterface {
    private String CarType;
    private String CarTypeName;
    private int CountSeat;
    private String Description;
    private int Id;
    private boolean IsKhongMao;
    private String LoaiTru;
    private String Name;
    /**
     * Boxed Integer, so it can be null, while Id and CountSeat are int and read 0 when unset.
     */
    private Integer NumberOrder;

    /**
     * Realm's generated proxy subclass is a RealmObjectProxy; only for such instances is the
     * object context injected, and a plain new CarItemRealm() skips this and stays unmanaged.
     */
    public CarItemRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        // Reads through realmGet$Id instead of the field so that a managed proxy, which overrides
        // the accessor, returns the stored value.
        int realmGet$Id = realmGet$Id();
        return realmGet$Id;
    }

    public void setId(int id) {
        // On a managed object Realm allows this write only inside a write transaction; on an
        // unmanaged one it simply sets the field.
        realmSet$Id(id);
    }

    public String getName() {
        String realmGet$Name = realmGet$Name();
        return realmGet$Name;
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public Integer getNumberOrder() {
        // May return null; assigning the result to an int unboxes it and throws
        // NullPointerException.
        Integer realmGet$NumberOrder = realmGet$NumberOrder();
        return realmGet$NumberOrder;
    }

    public void setNumberOrder(Integer numberOrder) {
        realmSet$NumberOrder(numberOrder);
    }

    public String getCarType() {
        String realmGet$CarType = realmGet$CarType();
        return realmGet$CarType;
    }

    public void setCarType(String carType) {
        realmSet$CarType(carType);
    }

    public String getCarTypeName() {
        String realmGet$CarTypeName = realmGet$CarTypeName();
        return realmGet$CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        realmSet$CarTypeName(carTypeName);
    }

    public int getCountSeat() {
        int realmGet$CountSeat = realmGet$CountSeat();
        return realmGet$CountSeat;
    }

    public void setCountSeat(int countSeat) {
        realmSet$CountSeat(countSeat);
    }

    /**
     * Backed by the field IsKhongMao; the getter drops the Is prefix.
     */
    public boolean isKhongMao() {
        boolean realmGet$IsKhongMao = realmGet$IsKhongMao();
        return realmGet$IsKhongMao;
    }

    public void setKhongMao(boolean khongMao) {
        realmSet$IsKhongMao(khongMao);
    }

    public String getLoaiTru() {
        String realmGet$LoaiTru = realmGet$LoaiTru();
        return realmGet$LoaiTru;
    }

    public void setLoaiTru(String loaiTru) {
        realmSet$LoaiTru(loaiTru);
    }

    public String getDescription() {
        String realmGet$Description = realmGet$Description();
        return realmGet$Description;
    }

    public void setDescription(String description) {
        realmSet$Description(description);
    }

    /**
     * These realmGet$/realmSet$ methods implement the proxy interface with direct field access,
     * which is the behaviour of an unmanaged instance.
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

    /**
     * Setters store the value as given with no checks; null is allowed for the String and Integer
     * fields.
     */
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

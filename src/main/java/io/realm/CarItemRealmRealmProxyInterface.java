package io.realm;

/**
 * The accessors Realm's annotation processor generates for the CarItemRealm model; its proxy
 * class implements them against the database.
 */
public interface CarItemRealmRealmProxyInterface {
    String realmGet$CarType();
    void realmSet$CarType(String value);
    String realmGet$CarTypeName();
    void realmSet$CarTypeName(String value);
    int realmGet$CountSeat();
    void realmSet$CountSeat(int value);
    String realmGet$Description();
    void realmSet$Description(String value);
    int realmGet$Id();
    void realmSet$Id(int value);
    boolean realmGet$IsKhongMao();
    void realmSet$IsKhongMao(boolean value);
    String realmGet$LoaiTru();
    void realmSet$LoaiTru(String value);
    String realmGet$Name();
    void realmSet$Name(String value);
    Integer realmGet$NumberOrder();
    void realmSet$NumberOrder(Integer value);
}

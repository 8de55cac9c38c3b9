package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class AddressSavedResponse {
    /**
     * Coverage probe array. It is static, so Gson leaves it out of serialization by default.
     */
    private static transient boolean[] $jacocoData;

    /**
     * Leaves id at 0 and ghiChu and soDienThoai at null. id is filled only by setId or by Gson
     * reading "Id".
     */
    public AddressSavedResponse(double lat, double lng, String diachi, String name, int loaidiachi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.lat = lat;
        this.lng = lng;
        this.diaChi = diachi;
        this.name = name;
        this.loaiDiaChi = loaidiachi;
        $jacocoInit[0] = true;
    }

    @Expose
    @SerializedName("Id")
    private int id;
    /**
     * Primitive doubles read 0.0 when the key is missing, so an absent position cannot be told
     * apart from 0,0.
     */
    @Expose
    @SerializedName("Lat")
    private double lat;
    @Expose
    @SerializedName("Lng")
    private double lng;
    @Expose
    @SerializedName("DiaChi")
    private String diaChi;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("GhiChu")
    private String ghiChu;
    @Expose
    @SerializedName("SoDienThoai")
    private String soDienThoai;

    /**
     * Also a primitive, so a missing "LoaiDiaChi" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("LoaiDiaChi")
    private int loaiDiaChi;

    public int getId() {
        boolean[] $jacocoInit = $jacocoInit();
        int id = this.id;
        $jacocoInit[1] = true;
        return id;
    }

    public void setId(int Id) {
        boolean[] $jacocoInit = $jacocoInit();
        this.id = Id;
        $jacocoInit[2] = true;
    }

    public double getLat() {
        boolean[] $jacocoInit = $jacocoInit();
        double lat = this.lat;
        $jacocoInit[3] = true;
        return lat;
    }

    public void setLat(double Lat) {
        boolean[] $jacocoInit = $jacocoInit();
        this.lat = Lat;
        $jacocoInit[4] = true;
    }

    public double getLng() {
        boolean[] $jacocoInit = $jacocoInit();
        double lng = this.lng;
        $jacocoInit[5] = true;
        return lng;
    }

    public void setLng(double Lng) {
        boolean[] $jacocoInit = $jacocoInit();
        this.lng = Lng;
        $jacocoInit[6] = true;
    }

    public String getDiaChi() {
        boolean[] $jacocoInit = $jacocoInit();
        String diaChi = this.diaChi;
        $jacocoInit[7] = true;
        return diaChi;
    }

    public void setDiaChi(String DiaChi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.diaChi = DiaChi;
        $jacocoInit[8] = true;
    }

    public String getName() {
        boolean[] $jacocoInit = $jacocoInit();
        String name = this.name;
        $jacocoInit[9] = true;
        return name;
    }

    public void setName(String Name) {
        boolean[] $jacocoInit = $jacocoInit();
        this.name = Name;
        $jacocoInit[10] = true;
    }

    public String getGhiChu() {
        boolean[] $jacocoInit = $jacocoInit();
        String ghiChu = this.ghiChu;
        $jacocoInit[11] = true;
        return ghiChu;
    }

    public void setGhiChu(String GhiChu) {
        boolean[] $jacocoInit = $jacocoInit();
        this.ghiChu = GhiChu;
        $jacocoInit[12] = true;
    }

    public String getSoDienThoai() {
        boolean[] $jacocoInit = $jacocoInit();
        String soDienThoai = this.soDienThoai;
        $jacocoInit[13] = true;
        return soDienThoai;
    }

    public void setSoDienThoai(String SoDienThoai) {
        boolean[] $jacocoInit = $jacocoInit();
        this.soDienThoai = SoDienThoai;
        $jacocoInit[14] = true;
    }

    public int getLoaiDiaChi() {
        boolean[] $jacocoInit = $jacocoInit();
        int loaiDiaChi = this.loaiDiaChi;
        $jacocoInit[15] = true;
        return loaiDiaChi;
    }

    public void setLoaiDiaChi(int LoaiDiaChi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.loaiDiaChi = LoaiDiaChi;
        $jacocoInit[16] = true;
    }

    public void findItemInTheList(AddressSavedResponse item, List<AddressSavedResponse> list) {
        boolean[] $jacocoInit = $jacocoInit();
        if (list.contains(item)) {
            $jacocoInit[18] = true;
        } else {
            $jacocoInit[17] = true;
        }
        $jacocoInit[19] = true;
    }

    /**
     * Fetches and caches the probe array once. Indices 0 to 19 are used, so the count is 20. Any
     * added probe index must stay below this count.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        boolean[] $jacocoInit = Offline.getProbes(-6873471502894341623L, "vn/garraren/taxi/thinhhung/networking/model/AddressSavedResponse", 20);
        $jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}

package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Request body whose fields all start null after the no-argument constructor and must be set
 * through the setters.
 */
public class BodySCCRequest {
    private static transient boolean[] $jacocoData;

    @SerializedName("Code")
    @Expose
    private String code;

    /**
     * Integer rather than int, so an unset id stays null. Gson leaves null fields out of the JSON
     * unless serializeNulls is enabled, while an int would always be sent as 0.
     */
    @SerializedName("IdCode")
    @Expose
    private Integer idCode;

    @SerializedName("IdSellOff")
    @Expose
    private Integer idSellOff;

    @SerializedName("Id")
    @Expose
    private Integer id;

    public BodySCCRequest() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    public String getCode() {
        boolean[] $jacocoInit = $jacocoInit();
        String code = this.code;
        $jacocoInit[1] = true;
        return code;
    }

    public void setCode(String code) {
        boolean[] $jacocoInit = $jacocoInit();
        this.code = code;
        $jacocoInit[2] = true;
    }

    public Integer getIdCode() {
        boolean[] $jacocoInit = $jacocoInit();
        Integer idCode = this.idCode;
        $jacocoInit[3] = true;
        return idCode;
    }

    public void setIdCode(Integer idCode) {
        boolean[] $jacocoInit = $jacocoInit();
        this.idCode = idCode;
        $jacocoInit[4] = true;
    }

    public Integer getIdSellOff() {
        boolean[] $jacocoInit = $jacocoInit();
        Integer idSellOff = this.idSellOff;
        $jacocoInit[5] = true;
        return idSellOff;
    }

    public void setIdSellOff(Integer idSellOff) {
        boolean[] $jacocoInit = $jacocoInit();
        this.idSellOff = idSellOff;
        $jacocoInit[6] = true;
    }

    public Integer getId() {
        boolean[] $jacocoInit = $jacocoInit();
        Integer id = this.id;
        $jacocoInit[7] = true;
        return id;
    }

    public void setId(Integer id) {
        boolean[] $jacocoInit = $jacocoInit();
        this.id = id;
        $jacocoInit[8] = true;
    }

    /**
     * Indices 0 to 8 are used, so the count is 9. A new probe index needs a larger count.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        boolean[] $jacocoInit = Offline.getProbes(1676157621646614414L, "vn/garraren/taxi/thinhhung/networking/model/BodySCCRequest", 9);
        $jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}

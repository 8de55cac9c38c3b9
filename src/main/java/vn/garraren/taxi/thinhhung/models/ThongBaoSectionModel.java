package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Header row data holding only a title.
 */
public class ThongBaoSectionModel {
    private static transient boolean[] $jacocoData;
    private int ngay;
    private String headerTitle;
    /**
     * Leaves headerTitle null, so getHeaderTitle returns null until a title is set.
     */
    public ThongBaoSectionModel() {
        $jacocoInit()[0] = true;
    }

    public ThongBaoSectionModel(String headerTitle) {
        boolean[] probes = $jacocoInit();
        this.headerTitle = headerTitle;
        probes[1] = true;
    }

    public String getHeaderTitle() {
        boolean[] probes = $jacocoInit();
        String headerTitle = this.headerTitle;
        probes[2] = true;
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        boolean[] probes = $jacocoInit();
        this.headerTitle = headerTitle;
        probes[3] = true;
    }

    /**
     * Caches the probe array on first use. The count of 4 covers indices 0..3.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(4967438198868070872L, "vn/garraren/taxi/thinhhung/models/ThongBaoSectionModel", 4);
        $jacocoData = probes;
        return probes;
    }
}

package vn.garraren.taxi.thinhhung.recyclerview;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Holds one notification text. The field is set only in the constructor and never reassigned, and
 * a null argument is stored as given.
 */
public class ItemThongBaoObject {
    private static transient boolean[] $jacocoData;
    private String contents;

    public ItemThongBaoObject(String content) {
        boolean[] $jacocoInit = $jacocoInit();
        this.contents = content;
        $jacocoInit[0] = true;
    }

    public String getContents() {
        boolean[] $jacocoInit = $jacocoInit();
        String contents = this.contents;
        $jacocoInit[1] = true;
        return contents;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(2658546331721181670L, "vn/garraren/taxi/thinhhung/recyclerview/ItemThongBaoObject", 2);
            $jacocoData = data;
        }
        return data;
    }
}

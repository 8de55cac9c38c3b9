package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Items sort by the date string only. Time plays no part, so two items with the same date compare
 * equal whatever their times.
 */
public class ThongBaoDetailModel implements Comparable {
    private static transient boolean[] $jacocoData;
    String Content;
    String Note;
    String date;
    String time;
    int Type;

    /**
     * Leaves every string null and Type at 0.
     */
    public ThongBaoDetailModel() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    /**
     * Raw Comparable entry point. It casts and delegates to the typed overload, so any other type
     * throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        boolean[] probes = $jacocoInit();
        int compareTo = compareTo((ThongBaoDetailModel) o);
        probes[12] = true;
        return compareTo;
    }

    public int getType() {
        boolean[] probes = $jacocoInit();
        int type = Type;
        probes[1] = true;
        return type;
    }

    public void setType(int type) {
        boolean[] probes = $jacocoInit();
        Type = type;
        probes[2] = true;
    }

    public String getContent() {
        boolean[] probes = $jacocoInit();
        String content = Content;
        probes[3] = true;
        return content;
    }

    public void setContent(String content) {
        boolean[] probes = $jacocoInit();
        Content = content;
        probes[4] = true;
    }

    public String getNote() {
        boolean[] probes = $jacocoInit();
        String note = Note;
        probes[5] = true;
        return note;
    }

    public void setNote(String note) {
        boolean[] probes = $jacocoInit();
        Note = note;
        probes[6] = true;
    }

    public String getDate() {
        boolean[] probes = $jacocoInit();
        String date = this.date;
        probes[7] = true;
        return date;
    }

    public void setDate(String date) {
        boolean[] probes = $jacocoInit();
        this.date = date;
        probes[8] = true;
    }

    public String getTime() {
        boolean[] probes = $jacocoInit();
        String time = this.time;
        probes[9] = true;
        return time;
    }

    public void setTime(String time) {
        boolean[] probes = $jacocoInit();
        this.time = time;
        probes[10] = true;
    }

    /**
     * Compares text, not parsed dates. "9" sorts after "10" because '9' > '1', so the order is
     * chronological only when all dates share one fixed-width, largest-unit-first format. A null
     * date on either side throws NullPointerException.
     */
    public int compareTo(@NonNull ThongBaoDetailModel thongBaoDetailModel) {
        boolean[] probes = $jacocoInit();
        int compareTo = getDate().compareTo(thongBaoDetailModel.getDate());
        probes[11] = true;
        return compareTo;
    }

    /**
     * Caches the probe array on first use. The count of 13 covers indices 0..12, and a new probe
     * needs the count raised.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(163441285952231115L, "vn/garraren/taxi/thinhhung/models/ThongBaoDetailModel", 13);
        $jacocoData = probes;
        return probes;
    }
}

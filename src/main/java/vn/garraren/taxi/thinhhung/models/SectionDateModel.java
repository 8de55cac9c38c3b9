package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

import java.util.Date;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Sections sort by date, earliest first. The title is the display text.
 */
public class SectionDateModel implements Comparable {
    private static transient boolean[] $jacocoData;
    private String title;
    private Date date;

    /**
     * Raw Comparable entry point. It casts and delegates to the typed overload, so comparing
     * against any other type throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        boolean[] probes = $jacocoInit();
        int compareTo = compareTo((SectionDateModel) o);
        probes[7] = true;
        return compareTo;
    }

    public SectionDateModel(String title, Date date) {
        boolean[] probes = $jacocoInit();
        this.title = title;
        this.date = date;
        probes[0] = true;
    }

    public String getTitle() {
        boolean[] probes = $jacocoInit();
        String title = this.title;
        probes[1] = true;
        return title;
    }

    public void setTitle(String title) {
        boolean[] probes = $jacocoInit();
        this.title = title;
        probes[2] = true;
    }

    public Date getDate() {
        boolean[] probes = $jacocoInit();
        Date date = this.date;
        probes[3] = true;
        return date;
    }

    public void setDate(Date date) {
        boolean[] probes = $jacocoInit();
        this.date = date;
        probes[4] = true;
    }

    /**
     * The string form is just the title, so it is null when the title is null.
     */
    @Override
    public String toString() {
        boolean[] probes = $jacocoInit();
        String title = this.title;
        probes[5] = true;
        return title;
    }

    /**
     * Throws NullPointerException if either date is null.
     */
    public int compareTo(@NonNull SectionDateModel sectionDateModel) {
        boolean[] probes = $jacocoInit();
        int compareTo = getDate().compareTo(sectionDateModel.getDate());
        probes[6] = true;
        return compareTo;
    }

    /**
     * The first call fetches this class's coverage probe array and caches it, and later calls
     * reuse it. Probe indices used here must stay within 0..7 to match the count of 8.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(-1838512554395301658L, "vn/garraren/taxi/thinhhung/models/SectionDateModel", 8);
        $jacocoData = probes;
        return probes;
    }
}

/*
 * Pairs a display title with a Date and gives instances a natural order by that date, so sorting a
 * list of them puts the earliest date first; toString returns just the title.
 */
package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

import java.util.Date;

public class SectionDateModel implements Comparable {
    private String title;
    private Date date;

    @Override
    public int compareTo(@NonNull Object o) {
        // Casts and forwards to the typed overload; any argument that is not a SectionDateModel
        // throws ClassCastException.
        return compareTo((SectionDateModel) o);
    }

    public SectionDateModel(String title, Date date) {
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return this.title;
    }

    public int compareTo(@NonNull SectionDateModel sectionDateModel) {
        // A null date on either side throws NullPointerException.
        return getDate().compareTo(sectionDateModel.getDate());
    }
}

/*
 * Holds one notice entry: content, note, an int type, and date and time as strings, ordered by the
 * date string alone.
 */
package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

public class ThongBaoDetailModel implements Comparable {
    String Content;
    String Note;
    String date;
    String time;
    int Type;

    public ThongBaoDetailModel() {
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return compareTo((ThongBaoDetailModel) o);
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int compareTo(@NonNull ThongBaoDetailModel thongBaoDetailModel) {
        // This is string comparison, not date parsing, so order follows time only when the format
        // puts the year first; a day-first form sorts by day before month. Entries on the same
        // date compare equal whatever their time.
        return getDate().compareTo(thongBaoDetailModel.getDate());
    }
}

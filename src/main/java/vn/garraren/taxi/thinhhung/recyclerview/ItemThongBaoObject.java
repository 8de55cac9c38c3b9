/*
 * Wraps a single string, set once in the constructor and read through getContents.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

public class ItemThongBaoObject {
    private String contents;

    public ItemThongBaoObject(String content) {
        this.contents = content;
    }

    public String getContents() {
        return this.contents;
    }
}

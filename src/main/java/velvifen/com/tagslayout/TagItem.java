package velvifen.com.tagslayout;

/**
 * One tag of a TagsLayout: its id, text and the colours it shows when selected.
 */
public class TagItem {

    int id;
    String tagText;
    String colorHex;
    String textColorHex;
    boolean selected;

    public TagItem(int id, String tagText, String colorHex, String textColorHex, boolean selected) {
        this.id = id;
        this.tagText = tagText;
        this.colorHex = colorHex;
        this.textColorHex = textColorHex;
        this.selected = selected;
    }

    public String getTagText() {
        return tagText;
    }
}

/*
 * Callback contract notified when a tag becomes selected or unselected.
 */
package velvifen.com.tagslayout;

public interface TagClickListener {
     void onTagSelect(TagItem tagItem);
     void onTagUnselect(TagItem tagItem);
}

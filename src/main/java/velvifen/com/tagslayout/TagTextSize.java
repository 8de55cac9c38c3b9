package velvifen.com.tagslayout;

/**
 * Text size of the tags, in sp.
 */
public enum TagTextSize {
    SMALL(12);

    final float sp;

    TagTextSize(float sp) {
        this.sp = sp;
    }
}

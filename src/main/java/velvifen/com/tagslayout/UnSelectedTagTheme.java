package velvifen.com.tagslayout;

import android.graphics.Color;

/**
 * Colours of a tag that is not selected.
 */
public enum UnSelectedTagTheme {
    LIGHT(Color.parseColor("#eeeeee"), Color.parseColor("#424242"));

    final int background;
    final int textColor;

    UnSelectedTagTheme(int background, int textColor) {
        this.background = background;
        this.textColor = textColor;
    }
}

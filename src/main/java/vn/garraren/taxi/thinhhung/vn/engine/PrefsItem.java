package vn.garraren.taxi.thinhhung.vn.engine;

import android.content.Context;

/**
 * One named value kept in the app's prefs; each subclass stores its own type.
 */
public abstract class PrefsItem {
    protected Context context;
    private final String name;

    public PrefsItem(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void setPrefValue(Object oValue);

    public abstract Object getPrefValue();
}

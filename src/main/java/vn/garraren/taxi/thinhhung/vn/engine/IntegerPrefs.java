/*
 * Stores one named integer in the private "garraren_prefs" SharedPreferences file and returns the
 * constructor's default while no value is saved; getValue and setValue wrap the Object-typed
 * PrefsItem methods.
 */
package vn.garraren.taxi.thinhhung.vn.engine;

import android.content.Context;
import android.content.SharedPreferences;

public class IntegerPrefs extends PrefsItem {
    private int defValue;

    public IntegerPrefs(Context context, String name, int defValue) {
        super(context, name);
        this.defValue = defValue;
    }

    @Override
    public void setPrefValue(Object oValue)
    {
        // Input that is not an Integer throws ClassCastException here; a null value throws
        // NullPointerException when it is unboxed for putInt.
        Integer value = (Integer)(oValue);

        SharedPreferences settings = this.context.getSharedPreferences("garraren_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(this.getName(), value);
        // commit saves synchronously before returning.
        editor.commit();
    }

    @Override
    public Object getPrefValue() {
        SharedPreferences settings = this.context.getSharedPreferences("garraren_prefs", Context.MODE_PRIVATE);
        // The default is returned only when this key has never been written.
        return settings.getInt(this.getName(), this.defValue);
    }

    public int getValue()
    {
        return (Integer)this.getPrefValue();
    }

    public void setValue(int i)
    {
        this.setPrefValue(i);
    }
}

package vn.garraren.taxi.thinhhung.vn.replacefont;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class ReplaceFont {

    /**
     * Replace the Default font with any custom font
     *
     * @param context:                   Context of your activity
     * @param nameOfFontBeingReplaced:   Font name you want to replace
     * @param nameOfFontInAsset:         Font file in assets that replaces it
     */
    public static void replaceDefaultFont(Context context, String nameOfFontBeingReplaced, String nameOfFontInAsset) {
        final Typeface customFontTypeFace = Typeface.createFromAsset(context.getAssets(), nameOfFontInAsset);

        replaceFont(nameOfFontBeingReplaced, customFontTypeFace);
    }


    /**
     * Replace the Default font with any custom font
     *
     * @param nameOfFontBeingReplaced:   Font name you want to replace
     * @param replacingTypeFace:         Font which replaces it
     */
    private static void replaceFont(String nameOfFontBeingReplaced, final Typeface replacingTypeFace) {
        try {
            final Field myField = Typeface.class.getDeclaredField(nameOfFontBeingReplaced);
            // Forces access so that a non-public field can be written.
            myField.setAccessible(true);
            // Passing null as the target works only for a static field; naming an instance field
            // throws an exception that is not caught here.
            myField.set(null, replacingTypeFace);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}

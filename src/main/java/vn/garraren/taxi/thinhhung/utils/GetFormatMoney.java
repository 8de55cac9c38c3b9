/*
 * Formats a whole amount with German digit grouping, so 1500000 becomes "1.500.000".
 */
package vn.garraren.taxi.thinhhung.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class GetFormatMoney {
    public static String convertMoney(long money) {
        return NumberFormat.getNumberInstance(Locale.GERMAN).format(money);
    }
}

package vn.garraren.taxi.thinhhung.utils;

import java.text.NumberFormat;
import java.util.Locale;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class GetFormatMoney {
    private static transient boolean[] $jacocoData;

    /**
     * The German locale groups thousands with dots, so 1234567 becomes "1.234.567". A new
     * formatter is built on every call.
     */
    public static String convertMoney(long money) {
        boolean[] $jacocoInit = $jacocoInit();
        String format = NumberFormat.getNumberInstance(Locale.GERMAN).format(money);
        $jacocoInit[1] = true;
        return format;
    }

    public GetFormatMoney() {
        $jacocoInit()[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(4378821725035555439L, "vn/garraren/taxi/thinhhung/utils/GetFormatMoney", 2);
        $jacocoData = probes;
        return probes;
    }
}

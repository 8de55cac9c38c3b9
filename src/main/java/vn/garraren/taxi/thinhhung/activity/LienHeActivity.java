package vn.garraren.taxi.thinhhung.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.R;

/**
 * Static contact screen; its only behaviour is the Up button closing it.
 */
public class LienHeActivity extends AppCompatActivity {
    private static transient boolean[] $jacocoData;

    public LienHeActivity() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onCreate(savedInstanceState);
        $jacocoInit[1] = true;
        setContentView(R.layout.activity_lien_he);
        $jacocoInit[2] = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        $jacocoInit[3] = true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean[] $jacocoInit = $jacocoInit();
        // 16908332 is the platform id of the Up button; finish() returns to whichever screen
        // opened this one.
        if (item.getItemId() == 16908332) {
            $jacocoInit[4] = true;
            finish();
            $jacocoInit[5] = true;
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        $jacocoInit[6] = true;
        return onOptionsItemSelected;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        // 7 probe slots cover indices 0 to 6 used in this class.
        boolean[] probes = Offline.getProbes(5103614068512571934L, "vn/garraren/taxi/thinhhung/activity/LienHeActivity", 7);
        $jacocoData = probes;
        return probes;
    }
}

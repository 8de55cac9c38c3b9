package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.R;

/**
 * Holder for a header row in the history list. The title view is looked up once here, so binding
 * only has to set its text.
 */
public class HeaderHistoryViewHolder extends RecyclerView.ViewHolder {
    private static transient boolean[] $jacocoData;
    public TextView headerTitle;

    public HeaderHistoryViewHolder(View itemView) {
        super(itemView);
        $jacocoInit()[0] = true;
        // Reads header_id_history, so the inflated layout must contain that id or headerTitle is
        // null.
        this.headerTitle = (TextView) itemView.findViewById(R.id.header_id_history);
        $jacocoInit()[1] = true;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(-6292918744263771178L, "vn/garraren/taxi/thinhhung/recyclerview/HeaderHistoryViewHolder", 2);
            $jacocoData = data;
        }
        return data;
    }
}

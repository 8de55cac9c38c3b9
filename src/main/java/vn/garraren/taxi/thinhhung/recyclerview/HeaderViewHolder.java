package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.R;

/**
 * Header row holder. It reads header_id, while HeaderHistoryViewHolder reads header_id_history, so
 * each one needs the layout that has its id.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private static transient boolean[] $jacocoData;
    public TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        $jacocoInit()[0] = true;
        this.headerTitle = (TextView) itemView.findViewById(R.id.header_id);
        $jacocoInit()[1] = true;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(3161188162877698801L, "vn/garraren/taxi/thinhhung/recyclerview/HeaderViewHolder", 2);
            $jacocoData = data;
        }
        return data;
    }
}

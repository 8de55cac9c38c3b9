package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.R;

/**
 * Holder for one history row. Views are looked up once when the row is inflated and reused each
 * time RecyclerView recycles the holder.
 */
public class ItemHistoryViewHolder extends RecyclerView.ViewHolder {
    private static transient boolean[] $jacocoData;
    public boolean isKhuyenmai;
    public boolean isTuyenCoDinh;
    public TextView itemDestAddr;
    public TextView itemPickUpAddr;
    public TextView itemTime;
    public View rootView;
    public TextView the_BGT;
    public TextView the_KM;
    public TextView the_ThanhToan;
    public TextView txtVote;

    public ItemHistoryViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        $jacocoInit()[0] = true;
        this.the_BGT = (TextView) itemView.findViewById(R.id.the_bgt);
        $jacocoInit()[1] = true;
        this.the_KM = (TextView) itemView.findViewById(R.id.the_km);
        $jacocoInit()[2] = true;
        this.the_ThanhToan = (TextView) itemView.findViewById(R.id.the_thanhtoan);
        $jacocoInit()[3] = true;
        this.itemPickUpAddr = (TextView) itemView.findViewById(R.id.item_history_diachidon);
        $jacocoInit()[4] = true;
        this.itemDestAddr = (TextView) itemView.findViewById(R.id.item_history_diachitra);
        $jacocoInit()[5] = true;
        this.itemTime = (TextView) itemView.findViewById(R.id.item_history_thoigiandon);
        // Both flags start false only on a new holder. A recycled holder keeps its old values, so
        // binding code has to set them for every row.
        this.isKhuyenmai = false;
        this.isTuyenCoDinh = false;
        $jacocoInit()[6] = true;
        // Default payment label, set only at creation. A row that changes this text passes the
        // changed text on when the holder is reused.
        this.the_ThanhToan.setText("Tiền mặt");
        $jacocoInit()[7] = true;
        this.txtVote = (TextView) itemView.findViewById(R.id.txtVote);
        $jacocoInit()[8] = true;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(8519947195441758240L, "vn/garraren/taxi/thinhhung/recyclerview/ItemHistoryViewHolder", 9);
            $jacocoData = data;
        }
        return data;
    }
}

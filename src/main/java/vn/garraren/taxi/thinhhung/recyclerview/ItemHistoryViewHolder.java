/*
 * Caches the views of one history row and sets defaults that binding code can overwrite: both
 * flags false and a fixed payment label. The fields are public, so an adapter reads and writes
 * them directly.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.garraren.taxi.sontay.R;

public class ItemHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both flags start false on a new holder, and a reused holder keeps whatever its last bind
     * set.
     */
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
        this.the_BGT = (TextView) itemView.findViewById(R.id.the_bgt);
        this.the_KM = (TextView) itemView.findViewById(R.id.the_km);
        this.the_ThanhToan = (TextView) itemView.findViewById(R.id.the_thanhtoan);
        this.itemPickUpAddr = (TextView) itemView.findViewById(R.id.item_history_diachidon);
        this.itemDestAddr = (TextView) itemView.findViewById(R.id.item_history_diachitra);
        this.itemTime = (TextView) itemView.findViewById(R.id.item_history_thoigiandon);
        this.isKhuyenmai = false;
        this.isTuyenCoDinh = false;
        // This runs after the the_ThanhToan lookup. A layout without R.id.the_thanhtoan makes
        // findViewById return null, and this call then throws.
        this.the_ThanhToan.setText("Tiền mặt");
        this.txtVote = (TextView) itemView.findViewById(R.id.txtVote);
    }
}

package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Row holder shared by every notification type. HeaderRecyclerViewSection fills type and linkImage
 * during binding and reads them back on click.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private static transient boolean[] $jacocoData;
    public TextView itemContent;
    public ImageView itemImage;
    public TextView itemTime;
    public String linkImage;
    public View rootView;
    public int type;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        $jacocoInit()[0] = true;
        this.itemContent = (TextView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_content);
        $jacocoInit()[1] = true;
        this.itemImage = (ImageView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_img);
        $jacocoInit()[2] = true;
        this.itemTime = (TextView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_time);
        // A fresh holder starts as type 0 with an empty link, and keeps those values until a bind
        // sets them.
        this.linkImage = "";
        this.type = 0;
        $jacocoInit()[3] = true;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(-3729727232842674012L, "vn/garraren/taxi/thinhhung/recyclerview/ItemViewHolder", 4);
            $jacocoData = data;
        }
        return data;
    }
}

/*
 * Caches the content, image and time views of one item row, plus the type and link that
 * HeaderRecyclerViewSection stores for its click handler.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView itemContent;
    public ImageView itemImage;
    public TextView itemTime;
    public String linkImage;
    public View rootView;
    public int type;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.itemContent = (TextView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_content);
        this.itemImage = (ImageView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_img);
        this.itemTime = (TextView) itemView.findViewById(vn.garraren.taxi.sontay.R.id.item_time);
        // An empty link and type 0 hold only until the first bind sets them.
        this.linkImage = "";
        this.type = 0;
    }
}

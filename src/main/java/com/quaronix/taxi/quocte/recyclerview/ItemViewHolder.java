/*
 * Caches the content, image and time views of one notification row, together with the bound row's
 * type and link, which the section's click listener reads later.
 */
package com.quaronix.taxi.quocte.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView itemContent;
    public ImageView itemImage;
    public TextView itemTime;
    public String linkImage;
    public int type; // 0 = plain text; other types carry a link in linkImage

    public ItemViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        itemContent = (TextView) itemView.findViewById(R.id.item_content);
        itemImage = (ImageView) itemView.findViewById(R.id.item_img);
        itemTime = (TextView) itemView.findViewById(R.id.item_time);
        // The link starts empty and the type starts at 0 until the section's bind step overwrites
        // them.
        linkImage = "";
        type = 0;
    }
}

/*
 * A StatelessSection that shows one header with the title, followed by one row per
 * ThongBaoDetailModel in the list. Each row is bound by its type code: the type picks an icon,
 * chooses getContent or getNote for the text, and for types 1 to 4 keeps getContent as a link in
 * the holder. Tapping a row passes the holder's type, shown text and link to
 * ThongBaoActivity.comeBack.
 */
package com.quaronix.taxi.quocte.recyclerview;

import vn.garraren.taxi.thinhhung.recyclerview.HeaderViewHolder;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.ThongBaoActivity;
import vn.garraren.taxi.thinhhung.models.ThongBaoDetailModel;

import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class HeaderRecyclerViewSection extends StatelessSection {

    private static final String TAG = HeaderRecyclerViewSection.class.getSimpleName();

    private String title;
    private List<ThongBaoDetailModel> list;

    public HeaderRecyclerViewSection(String title, List<ThongBaoDetailModel> list) {
        // Header layout first, then item layout; the item layout must contain the ids that
        // ItemViewHolder looks up.
        super(R.layout.header_thongbao_layout, R.layout.item_thongbao_layout);

        this.title = title;
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        // The list must be non-null; an empty list yields zero content rows.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder creates every item holder as an ItemViewHolder.
        final ItemViewHolder iHolder = (ItemViewHolder) holder;
        iHolder.type = list.get(position).getType();
        iHolder.itemTime.setText(list.get(position).getTime());
        // Type 0 shows getContent as text and leaves linkImage untouched, so a recycled holder
        // keeps the link from its last bind. Types above 4 change neither the icon nor the text.
        if (iHolder.type == 0) {
            iHolder.itemImage.setImageResource(R.drawable.ic_txt);
            iHolder.itemContent.setText(list.get(position).getContent());
        }
        else if (iHolder.type == 1) {
            iHolder.itemImage.setImageResource(R.drawable.ic_picture);
            iHolder.itemContent.setText(list.get(position).getNote());
            iHolder.linkImage =  list.get(position).getContent();
        }
        else if (iHolder.type == 2) {
            iHolder.itemImage.setImageResource(R.drawable.ic_thongbao);
            iHolder.linkImage = list.get(position).getContent();
            iHolder.itemContent.setText(list.get(position).getNote());
        }
        else if (iHolder.type == 3) {
            iHolder.itemImage.setImageResource(R.drawable.ico_nor_notify);
            iHolder.linkImage = list.get(position).getContent();
            iHolder.itemContent.setText(list.get(position).getNote());
        }
        else if (iHolder.type == 4) {
            iHolder.itemImage.setImageResource(R.drawable.ico_gift);
            iHolder.linkImage = list.get(position).getContent();
            iHolder.itemContent.setText(list.get(position).getNote());
        }

        Log.d("GetThongBao", String.format("@@@@@@@@@ #%s of Section content: %s <> link Hình: %s", position, iHolder.itemContent.getText(), iHolder.linkImage));

        // A new listener is set on every bind. It reads the holder fields when clicked, so it
        // reports the values of the latest bind; the captured position is used only in the log.
        iHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("GetThongBao", String.format("Clicked on position #%s of Section content: %s <> link Hình: %s", position, iHolder.itemContent.getText(), iHolder.linkImage));
                int type = iHolder.type;
                String msg = iHolder.itemContent.getText().toString();
                String link = iHolder.linkImage;
                ThongBaoActivity.comeBack(type, msg, link);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

        // The cast holds because getHeaderViewHolder creates every header holder as a
        // HeaderViewHolder.
        HeaderViewHolder hHolder = (HeaderViewHolder) holder;
        hHolder.headerTitle.setText(title);

    }

}

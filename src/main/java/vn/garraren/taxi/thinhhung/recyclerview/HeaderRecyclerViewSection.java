/*
 * Supplies one titled section to a sectioned RecyclerView adapter. The constructor gives
 * StatelessSection a header layout and an item layout and keeps the title and list. The adapter
 * sizes the section through getContentItemsTotal, builds holders through the two get...ViewHolder
 * methods and then calls the matching bind method. Item binding picks an icon and text from each
 * model's type, and a click hands that type, the shown text and the link to
 * ThongBaoActivity.comeBack. The list is kept by reference, so later changes to it show on the
 * next bind.
 */
package vn.garraren.taxi.thinhhung.recyclerview;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.ThongBaoActivity;
import vn.garraren.taxi.thinhhung.models.ThongBaoDetailModel;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

public class HeaderRecyclerViewSection extends StatelessSection {
    private static final String TAG = HeaderRecyclerViewSection.class.getSimpleName();
    private List<ThongBaoDetailModel> list;
    private String title;

    public HeaderRecyclerViewSection(String title, List<ThongBaoDetailModel> list) {
        // The first layout pairs with HeaderViewHolder and the second with ItemViewHolder, so each
        // must contain the view ids those holders look up.
        super(R.layout.header_thongbao_layout, R.layout.item_thongbao_layout);
        this.title = title;
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list makes this call throw NullPointerException.
        return this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder builds only ItemViewHolder instances.
        final ItemViewHolder iHolder = (ItemViewHolder) holder;
        // The type is stored on the holder because the click listener reads it later, and a reused
        // holder must have it overwritten on each bind.
        iHolder.type = this.list.get(position).getType();
        iHolder.itemTime.setText(this.list.get(position).getTime());
        // Type 0 shows getContent as text, while types 1 to 4 show getNote and keep getContent as
        // the link. For example, a type 3 model shows its note with the notify icon. Other types
        // set no icon, text or link.
        if (iHolder.type == 0) {
            iHolder.itemImage.setImageResource(R.drawable.ic_txt);
            iHolder.itemContent.setText(this.list.get(position).getContent());
        } else if (iHolder.type == 1) {
            iHolder.itemImage.setImageResource(R.drawable.ic_picture);
            iHolder.itemContent.setText(this.list.get(position).getNote());
            iHolder.linkImage = this.list.get(position).getContent();
        } else if (iHolder.type == 2) {
            iHolder.itemImage.setImageResource(R.drawable.ic_thongbao);
            iHolder.linkImage = this.list.get(position).getContent();
            iHolder.itemContent.setText(this.list.get(position).getNote());
        } else if (iHolder.type == 3) {
            iHolder.itemImage.setImageResource(R.drawable.ico_nor_notify);
            iHolder.linkImage = this.list.get(position).getContent();
            iHolder.itemContent.setText(this.list.get(position).getNote());
        } else if (iHolder.type == 4) {
            iHolder.itemImage.setImageResource(R.drawable.ico_gift);
            iHolder.linkImage = this.list.get(position).getContent();
            iHolder.itemContent.setText(this.list.get(position).getNote());
        }
        Log.d("GetThongBao", String.format("@@@@@@@@@ #%s of Section content: %s <> link Hình: %s", position, iHolder.itemContent.getText(), iHolder.linkImage));
        // Each bind sets a new listener in place of the old one. The listener reads the holder's
        // fields at click time and uses the position captured here.
        iHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("GetThongBao", String.format("Clicked on position #%s of Section content: %s <> link Hình: %s", position, iHolder.itemContent.getText(), iHolder.linkImage));
                int type = iHolder.type;
                String msg = iHolder.itemContent.getText().toString();
                String link = iHolder.linkImage;
                // The text sent is what the row shows, so type 0 sends the content and types 1 to
                // 4 send the note.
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
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // Every bind shows the same title given to the constructor.
        headerViewHolder.headerTitle.setText(this.title);
    }
}

package vn.garraren.taxi.thinhhung.recyclerview;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.ThongBaoActivity;
import vn.garraren.taxi.thinhhung.models.ThongBaoDetailModel;
import vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter.StatelessSection;

/**
 * One titled group of notifications: a header row that shows title, followed by one row for each
 * ThongBaoDetailModel in list.
 */
public class HeaderRecyclerViewSection extends StatelessSection {
    private static transient boolean[] $jacocoData;
    private static final String TAG = HeaderRecyclerViewSection.class.getSimpleName();
    private List<ThongBaoDetailModel> list;
    private String title;

    static {
        $jacocoInit()[30] = true;
    }

    /**
     * The list is stored by reference, so later changes to it change the item count reported to
     * the adapter.
     */
    public HeaderRecyclerViewSection(String title, List<ThongBaoDetailModel> list) {
        super(R.layout.header_thongbao_layout, R.layout.item_thongbao_layout);
        boolean[] $jacocoInit = $jacocoInit();
        this.title = title;
        this.list = list;
        $jacocoInit[0] = true;
    }

    @Override
    public int getContentItemsTotal() {
        boolean[] $jacocoInit = $jacocoInit();
        // A null list throws here. An empty list gives a section that has only its header.
        int size = this.list.size();
        $jacocoInit[1] = true;
        return size;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        boolean[] $jacocoInit = $jacocoInit();
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        $jacocoInit[2] = true;
        return itemViewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        boolean[] $jacocoInit = $jacocoInit();
        // Item holders come from getItemViewHolder, so this cast holds as long as both stay
        // paired.
        final ItemViewHolder iHolder = (ItemViewHolder) holder;
        $jacocoInit[3] = true;
        // type picks the icon and the model field used for the text. Type 0 shows content
        // directly. Types 1 to 4 show note and keep content in linkImage for the click handler.
        iHolder.type = this.list.get(position).getType();
        $jacocoInit[4] = true;
        iHolder.itemTime.setText(this.list.get(position).getTime());
        // Type 0 never assigns linkImage, so it keeps whatever this recycled holder held before,
        // or "" on a fresh holder.
        if (iHolder.type == 0) {
            $jacocoInit[5] = true;
            iHolder.itemImage.setImageResource(R.drawable.ic_txt);
            $jacocoInit[6] = true;
            iHolder.itemContent.setText(this.list.get(position).getContent());
            $jacocoInit[7] = true;
        } else if (iHolder.type == 1) {
            $jacocoInit[8] = true;
            iHolder.itemImage.setImageResource(R.drawable.ic_picture);
            $jacocoInit[9] = true;
            iHolder.itemContent.setText(this.list.get(position).getNote());
            $jacocoInit[10] = true;
            iHolder.linkImage = this.list.get(position).getContent();
            $jacocoInit[11] = true;
        } else if (iHolder.type == 2) {
            $jacocoInit[12] = true;
            iHolder.itemImage.setImageResource(R.drawable.ic_thongbao);
            $jacocoInit[13] = true;
            iHolder.linkImage = this.list.get(position).getContent();
            $jacocoInit[14] = true;
            iHolder.itemContent.setText(this.list.get(position).getNote());
            $jacocoInit[15] = true;
        } else if (iHolder.type == 3) {
            $jacocoInit[16] = true;
            iHolder.itemImage.setImageResource(R.drawable.ico_nor_notify);
            $jacocoInit[17] = true;
            iHolder.linkImage = this.list.get(position).getContent();
            $jacocoInit[18] = true;
            iHolder.itemContent.setText(this.list.get(position).getNote());
            $jacocoInit[19] = true;
        } else if (iHolder.type == 4) {
            $jacocoInit[21] = true;
            iHolder.itemImage.setImageResource(R.drawable.ico_gift);
            $jacocoInit[22] = true;
            iHolder.linkImage = this.list.get(position).getContent();
            $jacocoInit[23] = true;
            iHolder.itemContent.setText(this.list.get(position).getNote());
            $jacocoInit[24] = true;
        } else {
            $jacocoInit[20] = true;
        }
        Log.d("GetThongBao", String.format("@@@@@@@@@ #%s of Section content: %s <> link Hình: %s", new Object[]{Integer.valueOf(position), iHolder.itemContent.getText(), iHolder.linkImage}));
        $jacocoInit[25] = true;
        // At click time the listener reads type, text and link from the holder, not from list, so
        // it sends whatever was bound last. position is used only for logging.
        iHolder.rootView.setOnClickListener(new View.OnClickListener() {
            private static transient boolean[] $jacocoData;

            {
                $jacocoInit()[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                Log.d("GetThongBao", String.format("Clicked on position #%s of Section content: %s <> link Hình: %s", new Object[]{Integer.valueOf(position), iHolder.itemContent.getText(), iHolder.linkImage}));
                int type = iHolder.type;
                $jacocoInit[1] = true;
                String msg = iHolder.itemContent.getText().toString();
                String link = iHolder.linkImage;
                $jacocoInit[2] = true;
                // Hands the selection to ThongBaoActivity through a static call. No Context or
                // Intent is used from here.
                ThongBaoActivity.comeBack(type, msg, link);
                $jacocoInit[3] = true;
            }

            // Coverage probes for this listener, fetched once from the JaCoCo runtime.
            private static boolean[] $jacocoInit() {
                boolean[] data = $jacocoData;
                if (data == null) {
                    data = Offline.getProbes(7270750478350218149L, "vn/garraren/taxi/thinhhung/recyclerview/HeaderRecyclerViewSection$1", 4);
                    $jacocoData = data;
                }
                return data;
            }
        });
        $jacocoInit[26] = true;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        boolean[] $jacocoInit = $jacocoInit();
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
        $jacocoInit[27] = true;
        return headerViewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        boolean[] $jacocoInit = $jacocoInit();
        // Header holders come from getHeaderViewHolder, so the cast matches that factory.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        $jacocoInit[28] = true;
        headerViewHolder.headerTitle.setText(this.title);
        $jacocoInit[29] = true;
    }

    // Coverage probes for this class, fetched once from the JaCoCo runtime.
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            data = Offline.getProbes(-8949828741115217618L, "vn/garraren/taxi/thinhhung/recyclerview/HeaderRecyclerViewSection", 31);
            $jacocoData = data;
        }
        return data;
    }
}

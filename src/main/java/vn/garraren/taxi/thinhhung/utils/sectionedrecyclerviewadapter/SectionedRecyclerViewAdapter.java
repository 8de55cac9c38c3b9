/*
 * Flattens its sections into one row list for RecyclerView by walking them in the order added and
 * subtracting each one's row count until the position falls inside one. getItemViewType packs the
 * section index and the row kind into one int, and onCreateViewHolder unpacks it to pick the
 * layout and the holder. onBindViewHolder repeats the walk so the section gets its own row index.
 */
package vn.garraren.taxi.thinhhung.utils.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its sections one after another, each as its header row followed by its item rows.
 * Section i uses view type 2 * i for its header and 2 * i + 1 for its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        // Each section adds one header row, so a section with zero items still takes one row.
        int count = 0;
        for (StatelessSection section : sections) {
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With sections of 2 and 3 items, rows are 0 header A, 1 to 2 items of A, 3 header B, 4 to
        // 6 items of B. Position 4 minus A's 3 rows gives 1 inside B, so it returns 2 * 1 + 1 = 3.
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getContentItemsTotal();
            if (position < size) {
                return position == 0 ? 2 * i : 2 * i + 1;
            }
            position -= size;
        }
        // Reached when position is at or past getItemCount().
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 gives section 3 / 2 = 1, and 3 % 2 = 1 marks an item row.
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : sections) {
            int size = 1 + section.getContentItemsTotal();
            if (position < size) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    // Position 5 with the sections above becomes 2 inside B, and minus its header
                    // that is item 1.
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= size;
        }
    }
}

package velvifen.com.tagslayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as chips in rows that wrap to the width; a tap selects or unselects a tag and tells
 * the callback.
 */
public class TagsLayout extends ViewGroup {

    private final int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    private TagTextSize tagTextSize = TagTextSize.SMALL;
    private UnSelectedTagTheme unSelectedTagTheme = UnSelectedTagTheme.LIGHT;
    private final List<TagItem> tags = new ArrayList<>();
    private TagClickListener tagsCallback;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagTextSize(TagTextSize tagTextSize) {
        this.tagTextSize = tagTextSize;
    }

    public void setUnSelectedTagTheme(UnSelectedTagTheme unSelectedTagTheme) {
        this.unSelectedTagTheme = unSelectedTagTheme;
    }

    public void setTagsCallback(TagClickListener tagsCallback) {
        this.tagsCallback = tagsCallback;
    }

    public void initializeTags(Context context, List<TagItem> tagItems) {
        tags.clear();
        tags.addAll(tagItems);
        for (final TagItem tag : tagItems) {
            final TextView view = new TextView(context);
            view.setText(tag.tagText);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize.sp);
            view.setPadding(2 * gap, gap, 2 * gap, gap);
            paint(view, tag);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.selected = !tag.selected;
                    paint(view, tag);
                    if (tagsCallback == null) {
                        return;
                    }
                    if (tag.selected) {
                        tagsCallback.onTagSelect(tag);
                    } else {
                        tagsCallback.onTagUnselect(tag);
                    }
                }
            });
            addView(view);
        }
    }

    /** The ids of the selected tags. */
    public ArrayList<Object> getSelectedTags() {
        ArrayList<Object> selected = new ArrayList<>();
        for (TagItem tag : tags) {
            if (tag.selected) {
                selected.add(tag.id);
            }
        }
        return selected;
    }

    private void paint(TextView view, TagItem tag) {
        view.setBackgroundColor(tag.selected ? Color.parseColor(tag.colorHex) : unSelectedTagTheme.background);
        view.setTextColor(tag.selected ? Color.parseColor(tag.textColorHex) : unSelectedTagTheme.textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

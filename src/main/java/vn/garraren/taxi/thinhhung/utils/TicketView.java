package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The ticket-shaped card of a promotion row (promotion_info_layout); its background colour marks
 * the highlighted ticket.
 */
public class TicketView extends LinearLayout {

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

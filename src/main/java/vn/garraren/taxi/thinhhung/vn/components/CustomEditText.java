/*
 * Checks each finger lift against the four compound drawable areas and, on a hit, tells the
 * listener which one and consumes the event. Other touches go to the normal EditText handling.
 */
package vn.garraren.taxi.thinhhung.vn.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText that reports a tap on one of its compound drawables, even while it is disabled. */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener drawableClickListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            Drawable[] drawables = getCompoundDrawables(); // left, top, right, bottom
            DrawableClickListener.DrawablePosition target = null;
            // getTotalPaddingRight covers the drawable plus its padding: with width 400 and total
            // right padding 60, a lift at x 340 or more hits RIGHT. Right is checked first, then
            // left, top and bottom, so a corner touch goes to the first match.
            if (drawables[2] != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
                target = DrawableClickListener.DrawablePosition.RIGHT;
            } else if (drawables[0] != null && event.getX() <= getTotalPaddingLeft()) {
                target = DrawableClickListener.DrawablePosition.LEFT;
            } else if (drawables[1] != null && event.getY() <= getTotalPaddingTop()) {
                target = DrawableClickListener.DrawablePosition.TOP;
            } else if (drawables[3] != null && event.getY() >= getHeight() - getTotalPaddingBottom()) {
                target = DrawableClickListener.DrawablePosition.BOTTOM;
            }
            if (target != null) {
                drawableClickListener.onClick(target);
                // Consuming the lift keeps EditText from also acting on it, such as moving the
                // cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

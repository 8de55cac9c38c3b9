/*
 * Callback for a tapped fare row, giving the row view and its adapter position.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;

public interface BangGiaCuocItemClickListener {
    void onClick(View view, int position);
}

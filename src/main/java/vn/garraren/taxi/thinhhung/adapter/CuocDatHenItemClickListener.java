/*
 * Receives row taps and cancel-button taps, with the tapped view and the row's adapter position.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.view.View;

public interface CuocDatHenItemClickListener {
    void onClickItem(View view, int position);
    void onCancelBook(View view, int position);
}

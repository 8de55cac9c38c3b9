/*
 * Callback for a tapped row, given the tapped view and its adapter position.
 */
package com.quaronix.taxi.quocte.adapter;

import android.view.View;

// click Listener
public interface BangGiaCuocItemClickListener {
    public void onClick(View view, int position);
}

/*
 * Callback that reports which list item view was clicked and at what position.
 */
package com.calsato.hattrick.callback;

import android.view.View;

public interface IRecyclerClickItemListener {

    void onItemClickListener(View view , int position);
}

/*
 * Callback that asks for matches of the given league key to be shown in a RecyclerView.
 */
package com.calsato.hattrick.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface LoadMatchesListener {

    void onLoadMatchByLeagueId(String leagueKey , RecyclerView recyclerView);
}

/*
 * Callback that asks for the league with the given key to be shown in a RecyclerView.
 */
package com.calsato.hattrick.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface LoadLeaguesListener {

    void onLoadLeagueById(String leagueKey , RecyclerView recyclerView);
}

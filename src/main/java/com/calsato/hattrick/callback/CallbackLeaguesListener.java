/*
 * Callback contract that delivers either the loaded list of leagues or a failure message.
 */
package com.calsato.hattrick.callback;

import com.calsato.hattrick.model.Leagues;

import java.util.List;

public interface CallbackLeaguesListener {

    void onLoadLeaguesSuccess(List<Leagues> lstLeagues);
    void onLoadLeaguesFailed(String message);
}

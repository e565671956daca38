/*
 * Callback contract that delivers either the loaded standings table or a failure message.
 */
package com.calsato.hattrick.callback;

import com.calsato.hattrick.model.Standings;

import java.util.List;

public interface CallbackStandingsListener {

    void onLoadTableSuccess(List<Standings> listStandings);
    void onLoadTableFailed(String message);

}

/*
 * Callback contract that delivers either the loaded list of scorers or a failure message.
 */
package com.calsato.hattrick.callback;

import com.calsato.hattrick.model.Scorers;

import java.util.List;

public interface CallbackScorerListener {

    void onLoadScorerSuccess(List<Scorers> lstScorers);
    void onLoadScorerFailed(String message);

}

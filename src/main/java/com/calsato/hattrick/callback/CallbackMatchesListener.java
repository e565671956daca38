/*
 * Callback contract that delivers either the loaded list of matches or a failure message.
 */
package com.calsato.hattrick.callback;

import com.calsato.hattrick.model.matche.Matche;

import java.util.List;

public interface CallbackMatchesListener {

    void onLoadMatchesSuccess(List<Matche> lstMatches);
    void onLoadMatchesFailed(String mesage);
}

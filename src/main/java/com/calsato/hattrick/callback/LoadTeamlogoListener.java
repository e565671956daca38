/*
 * Callback that asks for the logo of the team with the given key to be put into an ImageView.
 */
package com.calsato.hattrick.callback;

import android.widget.ImageView;

public interface LoadTeamlogoListener {

    void onloadTeamLogo(String teamKey , ImageView imageView);
}

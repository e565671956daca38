/*
 * Callback that asks for a favorite entry to be removed, passing its list position too.
 */
package com.calsato.hattrick.callback;

import com.calsato.hattrick.favoriteDB.Favorite;

public interface RemoveFavoriteLitener {

    void onRemoveFavorite(Favorite favorite, int position);
}

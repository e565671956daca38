package com.calsato.hattrick.common;

import com.calsato.hattrick.model.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a parsed M3U playlist, in file order.
 */
public class M3UPlaylist {

    private List<M3UItem> playlistItems = new ArrayList<>();

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }
}

package com.calsato.hattrick.common;

import com.calsato.hattrick.model.M3UItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads an M3U playlist: each #EXTINF line names an entry after its comma, and the next line that
 * is neither blank nor a comment is that entry's URL.
 */
public class M3UParser {

    private static final String EXT_INF = "#EXTINF";

    public M3UPlaylist parseFile(InputStream inputStream) throws IOException {
        M3UPlaylist playlist = new M3UPlaylist();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String name = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith(EXT_INF)) {
                name = line.substring(line.indexOf(',') + 1).trim();
            } else if (name != null && !line.isEmpty() && !line.startsWith("#")) {
                playlist.getPlaylistItems().add(new M3UItem(name, line));
                name = null;
            }
        }
        reader.close();
        return playlist;
    }
}

/*
 * Checks two pieces of common code without opening any screen. Common.getDate takes a day offset
 * from today and must return the ISO date that many days away, including when the offset crosses
 * into the next or the previous month. M3UParser reads an M3U text, and PlaylistAdapter must then
 * show each entry's title and stream address as rows, in file order.
 */
package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.adapter.PlaylistAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.M3UParser;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** The playlist (M3U file into PlaylistAdapter rows) and the Common.getDate(int) month-end rule. */
public class CommonTest extends AppTestBase {

    @Test
    public void getDateCrossesMonthEndsBothWays() {
        // Both expected dates are worked out from LocalDate at run time, so the test holds on any
        // day of the year. The assertions compare against LocalDate.toString, which is the
        // yyyy-MM-dd form.
        LocalDate today = LocalDate.now();
        // On 30 April, 30 minus 30 plus 1 gives 1, which lands on 1 May. The second assertion
        // steps back by the day of month, so 30 April goes back 30 days to 31 March, the previous
        // month's last day.
        int toNextMonth = today.lengthOfMonth() - today.getDayOfMonth() + 1;
        assertEquals(today.plusDays(toNextMonth).toString(), Common.getDate(toNextMonth));
        assertEquals(today.minusDays(today.getDayOfMonth()).toString(), Common.getDate(-today.getDayOfMonth()));
    }

    @Test
    public void playlistFileFillsAdapterRowsInOrder() throws Exception {
        // The entries cover several cases: a tvg attribute list, a blank line after a URL, a title
        // that holds a comma of its own, an #EXTVLCOPT line between EXTINF and URL, and a bare
        // duration with no attributes.
        String m3u = "#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"b1\" tvg-logo=\"http://l/b1.png\" group-title=\"Sports\",beIN Sports 1\n"
                + "http://s/b1.m3u8\n\n"
                + "#EXTINF:-1 tvg-id=\"sky\",Sky Sports, HD\n"
                + "#EXTVLCOPT:http-user-agent=VLC\n"
                + "http://s/sky.m3u8\n"
                + "#EXTINF:0,Radio\n"
                + "http://s/radio.mp3\n";
        Context themed = themed();
        PlaylistAdapter adapter = new PlaylistAdapter(themed);
        adapter.update(new M3UParser().parseFile(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8))).getPlaylistItems());
        RecyclerView list = new RecyclerView(themed);
        list.setLayoutManager(new LinearLayoutManager(themed));
        list.setAdapter(adapter);
        // Each entry gives two texts, title then URL. The option line and the blank line add none,
        // so three entries make six texts.
        assertEquals(asList("beIN Sports 1", "http://s/b1.m3u8", "Sky Sports, HD", "http://s/sky.m3u8", "Radio", "http://s/radio.mp3"), rowTexts(list));
    }
}

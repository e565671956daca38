package com.calsato.hattrick.model;

/**
 * One entry of an M3U playlist: the name after the comma of its #EXTINF line and the URL on the
 * line that follows.
 */
public class M3UItem {

    private String itemName;
    private String itemUrl;

    public M3UItem(String itemName, String itemUrl) {
        this.itemName = itemName;
        this.itemUrl = itemUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }
}

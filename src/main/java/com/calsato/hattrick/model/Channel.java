package com.calsato.hattrick.model;

/**
 * A stream channel (name and url, from a Channels document) or, for the match screen, the stream
 * URLs of a league in three qualities (from a MatchesUrl document).
 */
public class Channel {

    private String name;
    private String url;
    private String qlyLow;
    private String qlyMedium;
    private String qlyHigh;

    public Channel() {
    }

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getQlyLow() {
        return qlyLow;
    }

    public void setQlyLow(String qlyLow) {
        this.qlyLow = qlyLow;
    }

    public String getQlyMedium() {
        return qlyMedium;
    }

    public void setQlyMedium(String qlyMedium) {
        this.qlyMedium = qlyMedium;
    }

    public String getQlyHigh() {
        return qlyHigh;
    }

    public void setQlyHigh(String qlyHigh) {
        this.qlyHigh = qlyHigh;
    }
}

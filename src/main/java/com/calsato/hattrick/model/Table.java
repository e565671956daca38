/*
 * Holds one row of table data as a plain mutable bean: a league, a team's name and image
 * reference, and the int counters pts, gd and matchesPlayed; nothing is validated or computed, so
 * each field is exactly what a caller set through the all-fields constructor or a setter.
 */
package com.calsato.hattrick.model;

public class Table {

    private String league;
    private String teamName;
    private String teamImage;
    private int pts;
    private int gd;
    private int matchesPlayed;

    /**
     * Leaves every String field null and every int counter at 0 until the setters fill them.
     */
    public Table() {
    }

    public Table(String league, String teamName, String teamImage, int pts, int gd, int matchesPlayed) {
        this.league = league;
        this.teamName = teamName;
        this.teamImage = teamImage;
        this.pts = pts;
        this.gd = gd;
        this.matchesPlayed = matchesPlayed;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public int getPts() {
        return pts;
    }

    public void setPts(int pts) {
        this.pts = pts;
    }

    public int getGd() {
        return gd;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public void setMatchesPlayed(int matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }
}

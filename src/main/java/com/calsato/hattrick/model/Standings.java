/*
 * Read-only row that Gson fills field by field; with getters only, code outside Gson cannot change
 * a row.
 */
package com.calsato.hattrick.model;

/**
 * One row of the API's get_standings answer. Field names are the API's JSON keys; every value is kept as the
 * String received.
 */
public class Standings {

    /**
     * As text, "10" sorts before "2", so parse the position before ordering rows by it.
     */
    private String overall_league_position;
    private String team_name;
    private String team_badge;
    private String league_round;
    private String overall_league_payed;
    private String overall_league_W;
    private String overall_league_D;
    private String overall_league_L;
    private String overall_league_GA;
    /**
     * Points need Integer.parseInt before any arithmetic, and that throws NumberFormatException on
     * a value that is not a number.
     */
    private String overall_league_PTS;

    /**
     * Each getter returns null for a key the answer lacked.
     */
    public String getOverall_league_position() {
        return overall_league_position;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_badge() {
        return team_badge;
    }

    public String getLeague_round() {
        return league_round;
    }

    public String getOverall_league_payed() {
        return overall_league_payed;
    }

    public String getOverall_league_W() {
        return overall_league_W;
    }

    public String getOverall_league_D() {
        return overall_league_D;
    }

    public String getOverall_league_L() {
        return overall_league_L;
    }

    public String getOverall_league_GA() {
        return overall_league_GA;
    }

    public String getOverall_league_PTS() {
        return overall_league_PTS;
    }
}

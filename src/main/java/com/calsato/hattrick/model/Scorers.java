package com.calsato.hattrick.model;

/**
 * One row of the API's get_topscorers answer. Field names are the API's JSON keys.
 */
public class Scorers {

    private String player_place;
    private String player_name;
    private String team_name;
    private String team_key;
    private String goals;

    public String getPlayer_place() {
        return player_place;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getTeam_key() {
        return team_key;
    }

    public String getGoals() {
        return goals;
    }
}

package com.calsato.hattrick.model.team;

/**
 * One team of the API's get_teams answer. Field names are the API's JSON keys.
 */
public class Team {

    private String team_key;
    private String team_name;
    private String team_badge;

    public String getTeam_badge() {
        return team_badge;
    }
}

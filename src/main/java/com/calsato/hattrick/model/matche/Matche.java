/*
 * Gson fills the fields from the answer, and the getters hand them to the screens without
 * conversion; goalscorer and statistics hold the nested lists of the same keys.
 */
package com.calsato.hattrick.model.matche;

import java.util.List;
import java.io.Serializable;

/**
 * One match of the API's get_events answer. It is Serializable, so it can travel as an Intent extra. Field
 * names are the API's JSON keys.
 */
public class Matche implements Serializable {

    /**
     * No serialVersionUID is declared, so any change to the fields alters the computed one, and
     * Matche data serialized before the change can no longer be read back.
     */
    private String match_id;
    private String country_id;
    private String country_name;
    private String country_logo;
    private String league_id;
    private String league_name;
    private String league_logo;
    private String match_date;
    private String match_status;
    private String match_time;
    private String match_hometeam_name;
    /**
     * Scores stay Strings exactly as sent; compare or add them only after parsing.
     */
    private String match_hometeam_score;
    private String match_awayteam_name;
    private String match_awayteam_score;
    private String match_live;
    private String match_round;
    private String match_stadium;
    private String team_home_badge;
    private String team_away_badge;
    /**
     * Goalscorer and Statistics must stay Serializable too, or putting a Matche into an Intent
     * throws NotSerializableException; a null list is serialized without trouble.
     */
    private List<Goalscorer> goalscorer;
    private List<Statistics> statistics;

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_status() {
        return match_status;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getMatch_hometeam_name() {
        return match_hometeam_name;
    }

    public String getMatch_hometeam_score() {
        return match_hometeam_score;
    }

    public String getMatch_awayteam_name() {
        return match_awayteam_name;
    }

    public String getMatch_awayteam_score() {
        return match_awayteam_score;
    }

    public String getMatch_live() {
        return match_live;
    }

    public String getMatch_round() {
        return match_round;
    }

    public String getMatch_stadium() {
        return match_stadium;
    }

    public String getTeam_home_badge() {
        return team_home_badge;
    }

    public String getTeam_away_badge() {
        return team_away_badge;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Matche; it is null
     * when the answer lacked the key.
     */
    public List<Goalscorer> getGoalscorer() {
        return goalscorer;
    }

    public List<Statistics> getStatistics() {
        return statistics;
    }
}

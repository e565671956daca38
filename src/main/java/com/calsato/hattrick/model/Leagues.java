/*
 * Gson fills these private fields by reflection from keys of the same names, so no constructor or
 * setter is involved; keys not listed here are ignored and missing ones stay null.
 */
package com.calsato.hattrick.model;

/**
 * One league of the API's get_leagues answer. Field names are the API's JSON keys, as Gson maps them.
 */
public class Leagues {

    /**
     * Every value, ids included, is a String, so ids must be compared with equals rather than ==.
     */
    private String country_id;
    private String country_name;
    private String country_logo;
    private String league_id;
    private String league_name;
    private String league_season;
    private String league_logo;

    public String getCountry_id() {
        return country_id;
    }

    /**
     * The setters let code build or change a Leagues by hand; Gson itself never calls them.
     */
    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }

    /**
     * Returns null when the answer had no league_id key, so check before using it as a key.
     */
    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_season() {
        return league_season;
    }

    public void setLeague_season(String league_season) {
        this.league_season = league_season;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public void setLeague_logo(String league_logo) {
        this.league_logo = league_logo;
    }
}

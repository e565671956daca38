package com.calsato.hattrick.model;

/**
 * One country of the API's get_countries answer. Field names are the API's JSON keys.
 */
public class Countries {

    private String country_id;
    private String country_name;
    private String country_logo;
}

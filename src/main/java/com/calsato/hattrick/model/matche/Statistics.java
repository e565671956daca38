package com.calsato.hattrick.model.matche;

import java.io.Serializable;

/**
 * One statistic of a match, such as shots on target, with the home and away values.
 */
public class Statistics implements Serializable {

    private String type;
    private String home;
    private String away;

    public String getType() {
        return type;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }
}

/*
 * Carries one scoring event of a match as a Serializable bean made only of String fields. The
 * fields are split into a home side and an away side, each with a scorer, an assist and their ids,
 * plus shared time, score and info fields. Nothing is parsed or checked, so times, ids and the
 * score stay text that callers must convert themselves, and any field never set stays null. Java
 * serialization works here because every field is a String, which is itself Serializable.
 */
package com.calsato.hattrick.model.matche;

import java.io.Serializable;

public class Goalscorer implements Serializable {

    private String time;
    private String home_scorer;
    private String home_scorer_id;
    private String home_assist;
    private String home_assist_id;
    /**
     * The score is one String rather than two counters, so comparing or adding scores needs
     * parsing first.
     */
    private String score;
    private String away_scorer;
    private String away_scorer_id;
    private String away_assist;
    private String away_assist_id;
    private String info;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHome_scorer() {
        return home_scorer;
    }

    public void setHome_scorer(String home_scorer) {
        this.home_scorer = home_scorer;
    }

    public String getHome_scorer_id() {
        return home_scorer_id;
    }

    public void setHome_scorer_id(String home_scorer_id) {
        this.home_scorer_id = home_scorer_id;
    }

    public String getHome_assist() {
        return home_assist;
    }

    public void setHome_assist(String home_assist) {
        this.home_assist = home_assist;
    }

    public String getHome_assist_id() {
        return home_assist_id;
    }

    public void setHome_assist_id(String home_assist_id) {
        this.home_assist_id = home_assist_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAway_scorer() {
        return away_scorer;
    }

    public void setAway_scorer(String away_scorer) {
        this.away_scorer = away_scorer;
    }

    public String getAway_scorer_id() {
        return away_scorer_id;
    }

    public void setAway_scorer_id(String away_scorer_id) {
        this.away_scorer_id = away_scorer_id;
    }

    public String getAway_assist() {
        return away_assist;
    }

    public void setAway_assist(String away_assist) {
        this.away_assist = away_assist;
    }

    public String getAway_assist_id() {
        return away_assist_id;
    }

    public void setAway_assist_id(String away_assist_id) {
        this.away_assist_id = away_assist_id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

/*
 * Plain Room entity: each field is one column, named as the field, and Room reads and writes rows
 * through the getter and setter pairs.
 */
package com.calsato.hattrick.favoriteDB;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite league, one row of the favorite table. leagueId is the key, so a Favorite built
 * afresh from a league row deletes the saved one.
 */
@Entity(tableName = "favorite")
public class Favorite {

    /**
     * Since field names double as column names, renaming a field changes the table, which is
     * declared as version 1 in DatabaseSource.
     */
    private String countryId;
    private String countryName;
    private String countryLogo;
    /**
     * Room needs a non-null String key, so leagueId must be set before an insert or delete; with
     * REPLACE on insert, saving the same league twice overwrites the first row instead of failing.
     */
    @PrimaryKey
    @NonNull
    private String leagueId;
    private String leagueName;
    private String leagueLogo;
    private String leagueSesson;
    private String playerImage;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
    }

    public String getLeagueId() {
        return leagueId;
    }

    /**
     * Room calls these setters when it turns a row back into a Favorite, so each column needs its
     * public getter and setter.
     */
    public void setLeagueId(@NonNull String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public String getLeagueSesson() {
        return leagueSesson;
    }

    public void setLeagueSesson(String leagueSesson) {
        this.leagueSesson = leagueSesson;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }
}

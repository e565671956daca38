/*
 * Declares Retrofit calls against one football data endpoint, where the action query parameter
 * selects the operation and APIkey is sent with every request. Overloads add filters such as
 * country, league or date range on top of the same action. Methods returning Call run through
 * execute or enqueue, while getStandings and getCountries return RxJava Observables, which need an
 * RxJava2 call adapter registered on the Retrofit instance.
 */
package com.calsato.hattrick.api;

import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Countries;
import com.calsato.hattrick.model.Leagues;
import com.calsato.hattrick.model.Scorers;
import com.calsato.hattrick.model.Standings;
import com.calsato.hattrick.model.matche.Matche;
import com.calsato.hattrick.model.team.Team;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IFootballAPI {

    @GET(Common.BASE_URL)
    Call<List<Leagues>> getLeagues(
            @Query("action") String action,
            @Query("APIkey") String APIkey
    );


    /**
     * Same action as the two-argument form, with country_id narrowing the results; Retrofit leaves
     * out any query parameter whose value is null.
     */
    @GET(Common.BASE_URL)
    Call<List<Leagues>> getLeagues(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("country_id") String countryId
    );

    /**
     * from and to are sent as plain strings, so the caller must format the dates the way the
     * service reads them.
     */
    @GET(Common.BASE_URL)
    Call<List<Matche>> getMatches(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("from") String from,
            @Query("to") String to
    );

    @GET(Common.BASE_URL)
    Call<List<Matche>> getMatches(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("league_id") String leagueID,
            @Query("from") String from,
            @Query("to") String to
    );

    /**
     * Takes the same date range as getMatches and appends a match_live parameter to it.
     */
    @GET(Common.BASE_URL)
    Call<List<Matche>> getMatchesLive(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("from") String from,
            @Query("to") String to,
            @Query("match_live") String matchLive
    );


    @GET(Common.BASE_URL)
    Call<List<Scorers>> getTopScorers(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("league_id") String leagueID
    );

    @GET(Common.BASE_URL)
    Call<List<Team>> getTeams(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("league_id") String leagueId,
            @Query("team_id") String teamId
    );

    /**
     * Unlike getTeams, which filters by team_id and returns a list, this filters by team_key and
     * expects a single Team object as the response body.
     */
    @GET(Common.BASE_URL)
    Call<Team> getTeam(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("league_id") String leagueId,
            @Query("team_key") String teamKey
    );

    @GET(Common.BASE_URL)
    Observable<List<Standings>> getStandings(
            @Query("action") String action,
            @Query("APIkey") String APIkey,
            @Query("league_id") String leagueId
    );

    @GET(Common.BASE_URL)
    Observable<List<Countries>>getCountries(
            @Query("action") String action,
            @Query("APIkey") String APIkey
    );
}

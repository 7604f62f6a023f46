/*
 * Builds a request URL into the public href field from a root link and a set of item classes. The
 * Team, Teams and team-id constructors produce a "bulk_load" URL whose team_id holds one id or
 * comma-joined ids. The Me constructor produces a "q" URL scoped to that user. Each constructor
 * stores the classes before calling generateHref, because both builders read the type list from
 * that field.
 */
package com.cyratia.core.events;

import android.text.TextUtils;

import com.cyratia.api.helpers.ClassTypeHelper;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.items.Team;

import java.util.ArrayList;
import java.util.List;

public class BulkCollectionRequest {

    /**
     * Read by both URL builders, so it must be assigned before generateHref runs. An empty array
     * yields "types=" with nothing after it.
     */
    private Class<? extends Item>[] requestedClasses;

    /**
     * Holds the finished URL once a constructor returns.
     */
    public String href;

    @SafeVarargs
    public BulkCollectionRequest(Team team, String rootLink, Class<? extends Item>... requestedClasses) {
        this.requestedClasses = requestedClasses;
        this.generateHref(team, rootLink);
    }

    @SafeVarargs
    public BulkCollectionRequest(Teams teams, String rootLink, Class<? extends Item>... requestedClasses) {
        this.requestedClasses = requestedClasses;

        List<String> teamIds = new ArrayList<String>();
        // Only ids are kept; the Teams case then takes the same path as a list of ids.
        for (Team team : teams.get()) {
            teamIds.add(team.getId());
        }

        this.generateHref(teamIds, rootLink);
    }

    @SafeVarargs
    public BulkCollectionRequest(List<String> teamIds, String rootLink, Class<? extends Item>... requestedClasses) {
        this.requestedClasses = requestedClasses;
        this.generateHref(teamIds, rootLink);
    }

    @SafeVarargs
    public BulkCollectionRequest(Me me, String rootLink, Class<? extends Item>... requestedClasses) {
        this.requestedClasses = requestedClasses;
        this.generateHref(me, rootLink);
    }

    private void generateHref(Me me, String rootLink) {
        String href = rootLink + "q?";

        StringBuilder hrefBuilder = new StringBuilder(href);
        hrefBuilder.append("types=");
        // Joins the type names with commas and no trailing comma. For example, two classes give
        // "types=a,b".
        for (int i = 0; i < this.requestedClasses.length; i++) {
            hrefBuilder.append(ClassTypeHelper.getTypeForClass(this.requestedClasses[i]));

            if (i < this.requestedClasses.length - 1) {
                hrefBuilder.append(",");
            }
        }

        // Yields "R" + "q?types=a,b&user__id=<id>&scope_to=user" for root link "R".
        hrefBuilder.append("&");
        hrefBuilder.append("user__id=").append(me.getUserId());
        hrefBuilder.append("&");
        hrefBuilder.append("scope_to=user");

        this.href = hrefBuilder.toString();
    }

    private void generateHref(List<String> teamIds, String rootLink) {
        // Ids are comma-joined, so ["1","2"] becomes "1,2". An empty list gives an empty team_id
        // value.
        String teamIdsParam = TextUtils.join(",", teamIds);
        this.generateHref(teamIdsParam, rootLink);
    }

    private void generateHref(Team team, String rootLink) {
        this.generateHref(String.valueOf(team.getId()), rootLink);
    }

    private void generateHref(String teamIds, String rootLink) {
        // The template already ends in "&", so the types parameter follows without another
        // separator. For example, "R" with "1,2" becomes "Rbulk_load?team_id=1,2&types=...".
        String href = rootLink + "bulk_load?team_id=%s&";
        href = String.format(href, teamIds);

        StringBuilder hrefBuilder = new StringBuilder(href);
        hrefBuilder.append("types=");
        for (int i = 0; i < this.requestedClasses.length; i++) {
            hrefBuilder.append(ClassTypeHelper.getTypeForClass(this.requestedClasses[i]));

            if (i < this.requestedClasses.length - 1) {
                hrefBuilder.append(",");
            }
        }

        this.href = hrefBuilder.toString();
    }

}

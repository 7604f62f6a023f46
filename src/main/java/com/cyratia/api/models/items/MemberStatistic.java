/*
 * Reads a member's totals, averages and rankings for one statistic, parsing the stored strings on
 * each call and returning -1 when a key is missing. It serves as a StatisticValue by mapping the
 * primary index to the member id, the secondary index to the team id and the value to the total.
 * Formatting helpers turn the total into display text, and compareTo orders instances by total
 * ranking.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.internal.StatisticValue;

@Deprecated
public class MemberStatistic extends Item implements Comparable<MemberStatistic>, StatisticValue {
  private static final String COUNT_GAMES_PLAYED = "count_games_played";
  private static final String TOTAL = "total";
  private static final String AVERAGE = "average";

  private static final String TOTAL_RANKING_FOR_QUERY = "total_ranking_for_query";
  private static final String AVERAGE_RANKING_FOR_QUERY = "average_ranking_for_query";

  private static final String STATISTIC_ID = "statistic_id";
  private static final String MEMBER_ID = "member_id";
  private static final String TEAM_ID = "team_id";

  public MemberStatistic() {
  }

  public MemberStatistic(Item item) {
    super();
    this.href = item.href;
    this.data = item.data;
    this.links = item.links;
    this.commands = item.commands;
  }

  public String getMemberStatisticId() {
    return data.get("id");
  }

  /**
   * These numeric getters parse on every call and return -1 for a missing key; a value that is
   * present but not numeric throws NumberFormatException.
   */
  public int getCountGamesPlayed() {
    if (data.get(COUNT_GAMES_PLAYED) == null)
      return -1;
    return Integer.valueOf(data.get(COUNT_GAMES_PLAYED));
  }

  public float getTotal() {
    if (data.get(TOTAL) == null)
      return -1f;

    return Float.valueOf(data.get(TOTAL));
  }

  public float getAverage() {
    if (data.get(AVERAGE) == null)
      return -1f;
    return Float.valueOf(data.get(AVERAGE));
  }

  public int getTotalRankingForQuery() {
    if (data.get(TOTAL_RANKING_FOR_QUERY) == null)
      return -1;
    return Integer.valueOf(data.get(TOTAL_RANKING_FOR_QUERY));
  }

  public int getAverageRankingForQuery() {
    if (data.get(AVERAGE_RANKING_FOR_QUERY) == null)
      return -1;
    return Integer.valueOf(data.get(AVERAGE_RANKING_FOR_QUERY));
  }

  public String getStatisticId() {
    return data.get(STATISTIC_ID);
  }

  public String getPrimaryIndex() {
    return getMemberId();
  }

  public String getSecondaryIndex() {
    return getTeamId();
  }

  public float getValue() {
    return getTotal();
  }

  /**
   * Treats both a missing key and the literal text "null" as no value.
   */
  public boolean hasValue() {
    return data.get(TOTAL) != null && !data.get(TOTAL).equals("null");
  }

  /**
   * Multiplies the total by 100 and formats it with the given number of decimals, so 0.256 at
   * precision 1 gives "25.6%". String.format uses the default locale, so the decimal separator can
   * differ.
   */
  public String getAsPercentage(int precision) {
    if (precision == 0)
      return (String.format("%.0f", getTotal() * 100f) + "%");
    else
      return (String.format("%." + String.format("%d", precision) + "f", getTotal() * 100f) + "%");
  }

  /**
   * Checks hasValue first, so a total stored as "null" shows "—" instead of being parsed. A whole
   * total at precision 0 prints as an integer (12.0 gives "12"); otherwise it is rounded to the
   * given decimals (3.456 at precision 2 gives "3.46").
   */
  public String getFormattedValue(int precision) {
    if (!hasValue())
      return "—";
    else if (Math.floor(getTotal()) == getTotal() && precision == 0)
      return Integer.toString((int) Math.floor(getTotal()));
    else
      return String.format("%." + String.format("%d", precision) + "f", getTotal());
  }

  public boolean isWholeNumber() {
    return Math.floor(getTotal()) == getTotal();
  }

  public String getMemberId() {
    return data.get(MEMBER_ID);
  }

  public String getTeamId() {
    return data.get(TEAM_ID);
  }

  /**
   * Sorts in ascending order of total ranking; a missing ranking reads as -1 and so sorts ahead of
   * every ranked entry.
   */
  public int compareTo(MemberStatistic stat) {
    return Integer.compare(getTotalRankingForQuery(), stat.getTotalRankingForQuery());
  }
}

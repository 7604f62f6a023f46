/*
 * Holds MemberStatistic items and reads a member's games-played count from them. Access goes
 * through get(), so an unset list acts as empty.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.MemberStatistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MemberStatistics extends Collection implements HasItems {
    public List<MemberStatistic> items;

    /**
     * Returns the games-played count of the first statistic for the member. If the member has no
     * entry, it returns 0, the same value as a member who played no games.
     */
    public int getGamesPlayedForMember(String memberId) {
        for (MemberStatistic memberStatistic : get()) {
            if (Objects.equals(memberStatistic.getMemberId(), memberId)) {
                return memberStatistic.getCountGamesPlayed();
            }
        }
        return 0;
    }

    @Override
    public List<MemberStatistic> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public MemberStatistic get(int index) {
        // Goes through get(), so an unset list becomes empty and any index then throws
        // IndexOutOfBoundsException.
        return get().get(index);
    }

    public void setItems(List<MemberStatistic> items) {
        this.items = items;
    }
}

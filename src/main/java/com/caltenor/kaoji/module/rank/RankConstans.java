/*
 * Integer codes selecting the weekly or the total ranking type.
 */
package com.caltenor.kaoji.module.rank;

public interface RankConstans {
    int RANK_TYEP_WEEK = 0;
    int RANK_TYEP_TOTAL = 1;
}

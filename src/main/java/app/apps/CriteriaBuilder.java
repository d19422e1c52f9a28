/*
 * Builds a Criteria with all three package flags false, so only non-system apps other than this
 * one match; the default window ends at creation and starts 600000 ms (ten minutes) earlier.
 */
package app.apps;

import java.util.Date;

public final class CriteriaBuilder {
  public Date dateRunningEnd = new Date();
  public Date dateRunningStart = new Date(this.dateRunningEnd.getTime() - 600000);
  public SortType sortType = SortType.DEFAULT;
  public boolean useUsageStats;

  public final Criteria build() {
    return new Criteria(false, false, false, this.useUsageStats, this.dateRunningStart, this.dateRunningEnd, this.sortType);
  }
}

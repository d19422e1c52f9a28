/*
 * Immutable filter for AppDataSource queries. A package is kept only when ownPackage, systemApps
 * and updatedSystemApps each equal the package's own flags. useUsageStats chooses usage statistics
 * over the installed list, the two dates bound the usage window, and sortType orders the result.
 */
package app.apps;

import java.util.Date;

public final class Criteria {
  public final boolean ownPackage;
  public final boolean systemApps;
  public final boolean updatedSystemApps;
  public final boolean useUsageStats;
  public final Date dateRunningStart;
  public final Date dateRunningEnd;
  public final SortType sortType;

  public Criteria(boolean ownPackage, boolean systemApps, boolean updatedSystemApps, boolean useUsageStats, Date dateRunningStart, Date dateRunningEnd, SortType sortType) {
    this.ownPackage = ownPackage;
    this.systemApps = systemApps;
    this.updatedSystemApps = updatedSystemApps;
    this.useUsageStats = useUsageStats;
    this.dateRunningStart = dateRunningStart;
    this.dateRunningEnd = dateRunningEnd;
    this.sortType = sortType;
  }
}

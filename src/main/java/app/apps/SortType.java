/*
 * Declaration order matters, since sortApps branches on ordinals 0, 1 and 2.
 */
package app.apps;

public enum SortType {
  ASC,
  DESC,
  DEFAULT
}

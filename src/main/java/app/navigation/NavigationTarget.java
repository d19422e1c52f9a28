/*
 * Declares an empty marker interface with no members.
 */
package app.navigation;

public interface NavigationTarget {
}

/*
 * Declares the navigator type, which has no members; AppNavigator implements it.
 */
package app.navigation;

public interface Navigator {
}

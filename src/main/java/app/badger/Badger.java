/*
 * Contract for launcher badge setters: which launchers are supported, and setting a count for a
 * component, which may throw BadgeException.
 */
package app.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
  List<String> getSupportLaunchers();

  void executeBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
}

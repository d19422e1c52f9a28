package app.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
  List<String> a();

  /**
   * Failures are reported as the checked BadgeException, which callers must handle.
   */
  void b(Context context, ComponentName componentName, int i) throws BadgeException;
}

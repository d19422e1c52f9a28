/*
 * Item-click handler that accepts an AppItem and does nothing. QuickScanFragment installs the
 * shared INSTANCE as its adapter's click handler.
 */
package app.quickscan;

import app.quickscan.adapter.AppItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemHandler extends Lambda<Unit> implements Function1<AppItem, Unit> {
  public static final NoOpItemHandler INSTANCE = new NoOpItemHandler();

  public NoOpItemHandler() {
    super(1);
  }

  @Override
  public Unit invoke(AppItem appItem) {
    Intrinsics.checkNotNullParameter(appItem, "it");
    return Unit.INSTANCE;
  }
}

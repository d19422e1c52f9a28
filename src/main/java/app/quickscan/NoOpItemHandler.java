package app.quickscan;

import app.quickscan.adapter.AppItem;

import e0.k;
import e0.r.a.l;
import e0.r.b.g;
import e0.r.b.h;

/**
 * Shared stateless click handler that ignores the tapped AppItem and returns at once.
 */
public final class NoOpItemHandler extends h implements l<AppItem, k> {
  public static final NoOpItemHandler INSTANCE = new NoOpItemHandler();

  public NoOpItemHandler() {
    super(1);
  }

  @Override
  public k c(AppItem appItem) {
    g.e(appItem, "it");
    return k.a;
  }
}

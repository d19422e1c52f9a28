package app.fetch2;

import java.util.Date;

/**
 * Supplies the current date.
 */
public final class CurrentDateSupplier extends e0.r.b.h implements e0.r.a.a<Date>
{
  public static final CurrentDateSupplier INSTANCE = new CurrentDateSupplier();

  @Override
  public Date a()
  {
    // Built on each call, so every value reflects the time of the call.
    return new Date();
  }

  public CurrentDateSupplier()
  {
    super(0);
  }
}

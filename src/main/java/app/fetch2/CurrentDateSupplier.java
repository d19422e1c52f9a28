/*
 * Zero-argument function that builds a new Date on each invoke, so each call gives the time of
 * that call.
 */
package app.fetch2;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the current date.
 */
public final class CurrentDateSupplier extends Lambda<Date> implements Function0<Date>
{
  public static final CurrentDateSupplier INSTANCE = new CurrentDateSupplier();

  @Override
  public Date invoke()
  {
    return new Date();
  }

  public CurrentDateSupplier()
  {
    // Arity 0, matching Function0.
    super(0);
  }
}

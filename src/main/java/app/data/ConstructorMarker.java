/*
 * Holds nothing; LanguageOption keeps one instance in its Companion field.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion of {@link LanguageOption}.
 */
public final class ConstructorMarker
{
  public ConstructorMarker(DefaultConstructorMarker marker)
  {
  }
}

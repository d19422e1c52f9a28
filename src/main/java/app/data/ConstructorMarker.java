package app.data;

/**
 * Companion of {@link LanguageOption}.
 */
public final class ConstructorMarker
{
  /**
   * The marker argument is ignored; LanguageOption passes null for Companion.
   */
  public ConstructorMarker(e0.r.b.e marker)
  {
  }
}

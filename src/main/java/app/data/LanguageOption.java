package app.data;

/**
 * Uses the language format ISO 639-1.
 */
public enum LanguageOption
{
  /**
   * English is the default language config.
   */
  English("en"),

  Portuguese("pt"),

  Spanish("es");

  public static final ConstructorMarker Companion = new ConstructorMarker(null);

  /**
   * AppConfig matches this by exact equality, so it must equal Locale.getLanguage() output.
   */
  public final String code;

  /**
   * The code is the ISO 639-1 standard format.
   */
  LanguageOption(String code)
  {
    this.code = code;
  }
}

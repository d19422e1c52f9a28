/*
 * Checked exception whose message is always the fixed text "Done!".
 */
package app.fetch2;

public final class AnalysisDismissException extends Exception
{
  public AnalysisDismissException()
  {
    super("Done!");
  }
}

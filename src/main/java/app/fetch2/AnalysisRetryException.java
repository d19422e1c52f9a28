/*
 * Checked exception that AppListCallback.failWithRetry wraps in an AnalysisFailure.
 */
package app.fetch2;

public final class AnalysisRetryException extends Exception
{
  public AnalysisRetryException()
  {
    super("No permission exception.");
  }
}

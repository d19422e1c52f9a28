/*
 * Failed analysis result carrying the Throwable that AnalysisResult.toString prints after
 * "Result.Error: ".
 */
package app.domain.result;

public final class AnalysisFailure<T> extends AnalysisResult<T>
{
  public final Throwable exception;

  public AnalysisFailure(Throwable exception)
  {
    super(null);
    this.exception = exception;
  }
}

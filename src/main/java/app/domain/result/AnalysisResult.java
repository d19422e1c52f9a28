/*
 * Base of a two-way analysis result. AnalysisSuccess carries data and AnalysisFailure carries a
 * Throwable, and both pass null to the marker constructor.
 */
package app.domain.result;


import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A sealed result, either a success or a failure.
 * @param <T> type of the successful data
 */
public abstract class AnalysisResult<T>
{
  public AnalysisResult(DefaultConstructorMarker marker)
  {
  }

  /**
   * Prefixes the payload by its kind. An AnalysisSuccess holding 5 prints "Result.Success: 5", and
   * a null payload prints "null". Any other subclass throws NoWhenBranchMatchedException.
   */
  @Override
  public String toString()
  {
    final StringBuilder builder;
    final Object value;
    if (this instanceof AnalysisSuccess)
    {
      builder = new StringBuilder("Result.Success: ");
      value = ((AnalysisSuccess)this).data;
    }
    else if (this instanceof AnalysisFailure)
    {
      final AnalysisFailure error = (AnalysisFailure)this;
      builder = new StringBuilder("Result.Error: ");
      value = error.exception;
    }
    else
    {
      throw new NoWhenBranchMatchedException();
    }

    return builder.append(value).toString();
  }
}

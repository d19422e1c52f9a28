/*
 * Successful analysis result holding its data in a public final field.
 */
package app.domain.result;

public final class AnalysisSuccess<T> extends AnalysisResult<T>
{
  public final T data;

  public AnalysisSuccess(T data)
  {
    super(null);
    this.data = data;
  }
}

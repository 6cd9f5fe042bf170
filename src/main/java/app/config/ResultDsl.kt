/*
 * Puts a ConfigMessage result or a RequestMessage error onto a ResultMessage.Builder and builds
 * the ResultMessage. The wrapper does not check which of the two is set.
 */
package app.config

public class ResultDsl
private constructor(private val builder: ResultMessage.Builder) {
  public fun setResult(`value`: ConfigMessage) {
    builder.setResult(value)
  }

  public fun setError(`value`: RequestMessage) {
    builder.setError(value)
  }

  public fun build(): ResultMessage = builder.build() as ResultMessage

  public companion object Factory {
    public fun create(builder: ResultMessage.Builder): ResultDsl = ResultDsl(builder)
  }
}

/*
 * Assigns Endpoint values for input, output, source and target, plus a Request, to a
 * TransferMessage.Builder, then builds the TransferMessage. The four Endpoint setters share one
 * parameter type, so a swapped call compiles, and the wrapper adds nothing beyond forwarding.
 */
package app.config

public class TransferDsl
private constructor(private val builder: TransferMessage.Builder) {
  public fun setInput(`value`: Endpoint) {
    builder.setInput(value)
  }

  public fun setOutput(`value`: Endpoint) {
    builder.setOutput(value)
  }

  public fun setRequest(`value`: Request) {
    builder.setRequest(value)
  }

  public fun setSource(`value`: Endpoint) {
    builder.setSource(value)
  }

  public fun setTarget(`value`: Endpoint) {
    builder.setTarget(value)
  }

  public fun build(): TransferMessage = builder.build() as TransferMessage

  public companion object Factory {
    public fun create(builder: TransferMessage.Builder): TransferDsl = TransferDsl(builder)
  }
}

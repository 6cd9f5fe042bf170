/*
 * Wraps a RequestMessage.Builder.MessageBuilder so that request fields such as host, port, path
 * and scope can be set one call at a time. Every setter forwards its argument unchanged, so any
 * checking is left to the builder. build returns the builder's result cast to
 * RequestMessage.Builder, not a RequestMessage.
 */
package app.config

public class RequestDsl
private constructor(private val builder: RequestMessage.Builder.MessageBuilder) {
  public fun setLabel(`value`: String) {
    builder.setLabel(value)
  }

  public fun setName(`value`: String) {
    builder.setName(value)
  }

  public fun setTitle(`value`: String) {
    builder.setTitle(value)
  }

  public fun setTag(`value`: String) {
    builder.setTag(value)
  }

  public fun setSubtitle(`value`: String) {
    builder.setSubtitle(value)
  }

  public fun setUrl(`value`: String) {
    builder.setUrl(value)
  }

  public fun setCode(`value`: String) {
    builder.setCode(value)
  }

  public fun setKind(`value`: String) {
    builder.setKind(value)
  }

  public fun setCount(`value`: Int) {
    builder.setCount(value)
  }

  public fun setKey(`value`: String) {
    builder.setKey(value)
  }

  public fun setPath(`value`: String) {
    builder.setPath(value)
  }

  public fun setValue(`value`: String) {
    builder.setValue(value)
  }

  public fun setHost(`value`: String) {
    builder.setHost(value)
  }

  public fun setScope(`value`: String) {
    builder.setScope(value)
  }

  // The cast throws ClassCastException at runtime if the builder's result is of any other type.
  public fun build(): RequestMessage.Builder = builder.build() as RequestMessage.Builder

  public fun setLimit(`value`: Int) {
    builder.setLimit(value)
  }

  public fun setPort(`value`: Int) {
    builder.setPort(value)
  }

  public companion object Factory {
    public fun create(builder: RequestMessage.Builder.MessageBuilder): RequestDsl = RequestDsl(builder)
  }
}

/*
 * Wraps a ConfigMessage.Builder.MessageBuilder so that configuration fields can be set through
 * plain Kotlin calls. Each setter forwards its value unchanged to the held builder, and build
 * returns that builder's result cast to ConfigMessage.Builder. Instances come only from
 * Factory.create, because the constructor is private.
 */
package app.config

public class ConfigDsl
private constructor(private val builder: ConfigMessage.Builder.MessageBuilder) {
  public fun setEnabled(`value`: Boolean) {
    builder.setEnabled(value)
  }

  public fun setTimestamp(`value`: Long) {
    builder.setTimestamp(value)
  }

  public fun setRatio(`value`: Double) {
    builder.setRatio(value)
  }

  public fun setCount(`value`: Int) {
    builder.setCount(value)
  }

  public fun setActive(`value`: Boolean) {
    builder.setActive(value)
  }

  public fun setLimit(`value`: Int) {
    builder.setLimit(value)
  }

  public fun setDuration(`value`: Long) {
    builder.setDuration(value)
  }

  public fun setVisible(`value`: Boolean) {
    builder.setVisible(value)
  }

  public fun setScale(`value`: Double) {
    builder.setScale(value)
  }

  public fun setMuted(`value`: Boolean) {
    builder.setMuted(value)
  }

  // The as cast throws ClassCastException at runtime if builder.build() yields anything other than
  // a ConfigMessage.Builder.
  public fun build(): ConfigMessage.Builder
      = builder.build() as ConfigMessage.Builder

  public companion object Factory {
    public fun create(builder: ConfigMessage.Builder.MessageBuilder): ConfigDsl =
        ConfigDsl(builder)
  }
}

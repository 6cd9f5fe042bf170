/*
 * Holds one nested wrapper that exposes the fields of a ConfigMessage.ConfigBuilder as Kotlin
 * setter calls. Each setter passes its argument straight to the wrapped builder without checks, so
 * validation and defaults stay with the builder. build returns the builder's output cast to
 * ConfigMessage.
 */
package app.config

public object DslRoot {
  public class Wrapper
  /**
   * With the constructor private, the companion's create is the only way to get a Wrapper.
   */
  private constructor(private val builder: ConfigMessage.ConfigBuilder) {
    public fun setLabel(`value`: String) {
      builder.setLabel(value)
    }

    public fun setEnabled(`value`: Boolean) {
      builder.setEnabled(value)
    }

    public fun setRatio(`value`: Double) {
      builder.setRatio(value)
    }

    public fun setTag(`value`: String) {
      builder.setTag(value)
    }

    public fun setActive(`value`: Boolean) {
      builder.setActive(value)
    }

    public fun setTitle(`value`: String) {
      builder.setTitle(value)
    }

    public fun setNested(`value`: ConfigMessage.Builder) {
      builder.setNested(value)
    }

    public fun setTimestamp(`value`: Long) {
      builder.setTimestamp(value)
    }

    public fun setVisible(`value`: Boolean) {
      builder.setVisible(value)
    }

    public fun setOptions(`value`: Options) {
      builder.setOptions(value)
    }

    public fun setDeadline(`value`: Long) {
      builder.setDeadline(value)
    }

    public fun setCount(`value`: Int) {
      builder.setCount(value)
    }

    public fun setDelay(`value`: Long) {
      builder.setDelay(value)
    }

    public fun setUrl(`value`: String) {
      builder.setUrl(value)
    }

    // Throws ClassCastException at runtime if the builder's result is not a ConfigMessage.
    public fun build(): ConfigMessage = builder.build() as ConfigMessage

    public fun setMuted(`value`: Boolean) {
      builder.setMuted(value)
    }

    // Because the companion is named Builder, callers can write either
    // DslRoot.Wrapper.create(builder) or DslRoot.Wrapper.Builder.create(builder).
    public companion object Builder {
      public fun create(builder: ConfigMessage.ConfigBuilder): Wrapper = Wrapper(builder)
    }
  }
}

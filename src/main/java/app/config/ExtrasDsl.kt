/*
 * Forwards each value unchanged to a held ExtrasMessage.Builder and produces the ExtrasMessage
 * through build, with create as the only entry point. setExtras and setMeta take the same type, as
 * do setConfig and setOptions, so the compiler cannot catch a swapped call.
 */
package app.config

public class ExtrasDsl
private constructor(private val builder: ExtrasMessage.Builder) {
  public fun setExtras(`value`: q_0jD6d9aRt.G_AvqU) {
    builder.setExtras(value)
  }

  public fun setMeta(`value`: q_0jD6d9aRt.G_AvqU) {
    builder.setMeta(value)
  }

  public fun setSize(`value`: Int) {
    builder.setSize(value)
  }

  public fun setIdentifier(`value`: String) {
    builder.setIdentifier(value)
  }

  public fun setConfig(`value`: Config) {
    builder.setConfig(value)
  }

  public fun setOptions(`value`: Config) {
    builder.setOptions(value)
  }

  public fun build(): ExtrasMessage = builder.build() as ExtrasMessage

  public companion object Factory {
    public fun create(builder: ExtrasMessage.Builder): ExtrasDsl = ExtrasDsl(builder)
  }
}

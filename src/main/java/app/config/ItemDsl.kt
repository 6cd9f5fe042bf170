/*
 * Sets the string fields of an ItemMessage through a held ItemMessage.Builder and returns the
 * built ItemMessage. Every setter takes a String, so swapped arguments still compile.
 */
package app.config

public class ItemDsl
private constructor(private val builder: ItemMessage.Builder) {
  public fun setName(`value`: String) {
    builder.setName(value)
  }

  public fun setTitle(`value`: String) {
    builder.setTitle(value)
  }

  public fun setLabel(`value`: String) {
    builder.setLabel(value)
  }

  public fun setDescription(`value`: String) {
    builder.setDescription(value)
  }

  public fun build(): ItemMessage = builder.build() as ItemMessage

  public companion object Factory {
    public fun create(builder: ItemMessage.Builder): ItemDsl = ItemDsl(builder)
  }
}

/*
 * Exposes a PagingMessage.Builder's paging limit and offset as Kotlin properties and builds the
 * PagingMessage.
 */
package app.config

public class PagingDsl
private constructor(private val builder: PagingMessage.Builder) {
  // The getters read from the builder on every access, so they return whatever was last stored
  // there.
  public var limit: Int
    get() = builder.getLimit()

    set(`value`) {
      builder.setLimit(value)
    }

  public var offset: Int
    get() = builder.getOffset()

    set(`value`) {
      builder.setOffset(value)
    }

  public fun build(): PagingMessage = builder.build() as PagingMessage

  public companion object Factory {
    public fun create(builder: PagingMessage.Builder): PagingDsl = PagingDsl(builder)
  }
}

/*
 * Fills a MediationMessage.Builder through forwarding setters and builds the MediationMessage from
 * it. Instances come only from Factory.create.
 */
package app.config

public class MediationDsl
private constructor(private val builder: MediationMessage.Builder) {
  public fun setEnabled(`value`: Boolean) {
    builder.setEnabled(value)
  }

  public fun setName(`value`: String) {
    builder.setName(value)
  }

  public fun setTitle(`value`: String) {
    builder.setTitle(value)
  }

  // Unlike the write-only setters, this property can also be read. It fetches the provider from
  // the builder on each access, so it shows the latest value set either through this wrapper or
  // directly on the builder.
  public var mediationProvider: MediationProvider
    get() = builder.getMediationProvider()

    set(`value`) {
      builder.setMediationProvider(value)
    }

  public fun setLimit(`value`: Int) {
    builder.setLimit(value)
  }

  public fun setUnit(`value`: String) {
    builder.setUnit(value)
  }

  public fun setKey(`value`: String) {
    builder.setKey(value)
  }

  public fun setPlacement(`value`: Placement) {
    builder.setPlacement(value)
  }

  public fun build(): MediationMessage = builder.build() as MediationMessage

  public companion object Factory {
    public fun create(builder: MediationMessage.Builder): MediationDsl = MediationDsl(builder)
  }
}

/*
 * Forwards four scalar setters to a wrapped RetryPolicyConfig.Builder under different names, then
 * builds the policy. The private constructor leaves create as the only way to get a wrapper, and
 * values pass through unchanged.
 */
package app.config

class ScalarWrapper private constructor(
    private val builder: RetryPolicyConfig.Builder
) {
    fun setCount(value: Int) {
        builder.setRetryWaitBase(value)
    }

    fun setSize(value: Int) {
        builder.setRetryMaxInterval(value)
    }

    fun setScore(value: Float) {
        builder.setRetryJitterPct(value)
    }

    fun setEnabled(value: Boolean) {
        builder.setShouldStoreLocally(value)
    }

    fun build(): RetryPolicyConfig = builder.build()

    companion object ScalarBuilder {
        fun create(builder: RetryPolicyConfig.Builder): ScalarWrapper =
            ScalarWrapper(builder)
    }
}

/*
 * Forwards timestamp and duration setters to a wrapped Config.Builder and builds the Config;
 * instances come only from the companion's create.
 */
package app.config

import q_0jD6d9aRt.hWg0W

class LongWrapper private constructor(
    private val builder: Config.Builder
) {
    fun setTimestamp(value: Long) {
        builder.setTimestamp(value)
    }

    fun setDuration(value: hWg0W) {
        builder.setDuration(value)
    }

    fun build(): Config = builder.build()

    companion object LongBuilder {
        fun create(builder: Config.Builder): LongWrapper = LongWrapper(builder)
    }
}

/*
 * Namespaces a wrapper that forwards payload and metadata to a UserMessage.Builder and then builds
 * the message.
 */
package app.config

object UserWrappers {

    class UserBuilderDsl private constructor(
        private val builder: UserMessage.Builder
    ) {
        fun setPayload(value: UserMessage.Payload) {
            builder.setPayload(value)
        }

        fun setMetadata(value: UserMessage.Metadata) {
            builder.setMetadata(value)
        }

        fun build(): UserMessage = builder.build()

        /**
         * The private constructor makes this factory the only way to wrap a builder, and the
         * wrapper keeps the same builder reference, so outside changes to it show up in build.
         */
        companion object UserBuilderFactory {
            fun create(builder: UserMessage.Builder): UserBuilderDsl =
                UserBuilderDsl(builder)
        }
    }
}

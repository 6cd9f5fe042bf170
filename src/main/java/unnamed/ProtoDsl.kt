package unnamed

import q_0jD6d9aRt.G_AvqU

/**
 * Hides a message builder behind a private constructor; callers get an instance only through
 * Factory.create.
 */
class ProtoDsl private constructor(private val _builder: ProtoMessage.Builder) {
    fun setValue(value: G_AvqU) {
        _builder.setValue(value)
    }

    fun build(): ProtoMessage = _builder.build()

    companion object Factory {
        fun create(builder: ProtoMessage.Builder) = ProtoDsl(builder)
    }
}

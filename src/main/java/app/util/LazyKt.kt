package app.util

/**
 * Lazily initialise a value which will be initialised when it is first used.
 *
 * @param initializer the lambda expression to be executed to create the value
 * used by the delegate.
 *
 * @return the delegate for the value type of object.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

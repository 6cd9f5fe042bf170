/*
 * Zero-argument callable; its invoke operator allows calling an instance as f().
 */
package app.function.types

interface NullaryFunction<out R> : Function<R> {
    operator fun invoke(): R
}

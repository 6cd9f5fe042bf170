/*
 * One-argument callable; its invoke operator allows calling an instance as f(x).
 */
package app.function.types

interface UnaryFunction<P1, out R> : Function<R> {
    operator fun invoke(arg: P1): R
}

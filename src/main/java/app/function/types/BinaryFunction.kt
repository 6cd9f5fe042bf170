/*
 * Two-argument callable; its invoke operator allows calling an instance as f(a, b).
 */
package app.function.types

interface BinaryFunction<P1, P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}

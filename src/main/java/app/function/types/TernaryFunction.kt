/*
 * Three-argument callable; its invoke operator allows calling an instance as f(a, b, c).
 */
package app.function.types

interface TernaryFunction<P1, P2, P3, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}

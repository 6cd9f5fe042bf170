/*
 * Type for five-parameter functions, covariant in R, declaring no invoke operator of its own.
 */
package app.function.types

interface FiveArgFunction<P1, P2, P3, P4, P5, out R> : Function<R>

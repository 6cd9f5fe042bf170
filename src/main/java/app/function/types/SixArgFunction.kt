/*
 * Type for six-parameter functions, covariant in R, declaring no invoke operator of its own.
 */
package app.function.types

interface SixArgFunction<P1, P2, P3, P4, P5, P6, out R> : Function<R>

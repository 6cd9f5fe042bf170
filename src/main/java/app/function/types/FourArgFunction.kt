/*
 * Type for four-parameter functions, covariant in R, declaring no invoke operator of its own.
 */
package app.function.types

interface FourArgFunction<P1, P2, P3, P4, out R> : Function<R>

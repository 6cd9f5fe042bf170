/*
 * Type for eight-parameter functions, covariant in R, declaring no invoke operator of its own.
 */
package app.function.types

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, out R> : Function<R>

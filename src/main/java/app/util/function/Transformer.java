package app.util.function;

/**
 * A single-method interface mapping one value to another, so it can be written as a lambda.
 */
public interface Transformer<I, O> {
    O apply(I source);
}

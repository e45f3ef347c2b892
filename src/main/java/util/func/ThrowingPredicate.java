/*
 * A one-argument predicate whose test may throw any checked Exception.
 */
package util.func;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}

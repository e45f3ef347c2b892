/*
 * A single cancel action that may throw any checked Exception to its caller.
 */
package util.func;

public interface Cancellable {
    void cancel() throws Exception;
}

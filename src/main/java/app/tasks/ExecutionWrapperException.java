/*
 * An unchecked exception with no message or cause of its own.
 */
package app.tasks;

public class ExecutionWrapperException extends RuntimeException {
}

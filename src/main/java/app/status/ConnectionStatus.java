/*
 * Holds one immutable error code, fixed at construction.
 */
package app.status;

/** The result of a connection attempt: error code 0 is success. */
public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}

/*
 * Records the most recent connection failure status; each report replaces the last one, and the
 * exception is dropped.
 */
package app.api;

import app.status.ConnectionStatus;

/** The state of one API's clients; keeps the last connection failure. */
public class ClientState {
    public ConnectionStatus failure;

    public void onConnectionFailed(ConnectionStatus status, Exception e) {
        failure = status;
    }
}

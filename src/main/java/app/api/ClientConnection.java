package app.api;

import app.status.ConnectionStatus;

/** One client's connection, with the account accessor and scopes that sign-in supplies. */
public class ClientConnection {
    public Object client;
    public Object manager;
    public Object apiKey;
    public boolean ready;
    public Object accountAccessor;
    public Object scopes;

    public void reportFailure(ConnectionStatus status) {
        ((ClientState) ((ApiManager) manager).clients.get(apiKey)).onConnectionFailed(status, null);
    }
}

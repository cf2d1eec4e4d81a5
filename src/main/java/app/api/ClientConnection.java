/*
 * Ties one client to the manager and key under which its ClientState is kept, so that a connection
 * failure is recorded there.
 */
package app.api;

import app.client.BaseClient;
import app.common.AccountAccessor;
import app.status.ConnectionStatus;

import java.util.Set;

/** One client's connection, with the account accessor and scopes that sign-in supplies. */
public class ClientConnection {
    public BaseClient client;
    public ApiManager manager;
    public ApiKey apiKey;
    public boolean ready;
    public AccountAccessor accountAccessor;
    public Set scopes;

    /**
     * Finds this connection's ClientState by apiKey and passes it the status with no exception; if
     * the key has no entry, the call throws NullPointerException.
     */
    public void reportFailure(ConnectionStatus status) {
        ((ClientState) manager.clients.get(apiKey)).onConnectionFailed(status, null);
    }
}

/*
 * Holds the connection, the sign-in client and the scopes that a sign-in result is delivered with.
 */
package app.api;

import app.client.BaseClient;
import java.util.Set;

/** Receives a sign-in result for a connection. */
public class SignInHandler {
    public ClientConnection connection;
    public BaseClient signInClient;
    public Set scopes;
}

/*
 * Answers sign-in questions from its fields and records what it is asked: the accessor and scopes
 * given for the remote service, the disconnect reason, and whether disconnect has run.
 */
package app.client;

import app.common.AccountAccessor;
import java.util.Set;

/**
 * Stand-in for the client of the Google Play services broker, a sign-in service that is not
 * rebuilt here: it answers from its fields and keeps what it was asked.
 */
public class BaseClient {
    public boolean signIn;
    public Set scopes;
    public AccountAccessor accessor;
    public Set requestedScopes;
    public String reason;
    public boolean disconnected;

    public boolean requiresSignIn() {
        return signIn;
    }

    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        requestedScopes = scopes;
    }

    public Set getScopes() {
        return scopes;
    }

    /**
     * The reason is stored before disconnecting, so afterwards both reason and disconnected are
     * set.
     */
    public void disconnectWithReason(String reason) {
        this.reason = reason;
        disconnect();
    }

    public void disconnect() {
        disconnected = true;
    }
}

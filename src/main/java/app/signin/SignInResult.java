/*
 * Pairs the connection status of a sign-in with the account-resolution response it produced.
 */
package app.signin;

import app.common.ResolveAccountResult;
import app.status.ConnectionStatus;

/** The outcome of a sign-in, with the resolved account. */
public class SignInResult {
    public ConnectionStatus status;
    public ResolveAccountResult response;
}

/*
 * Pairs the resolve status with the raw binder from which an AccountAccessor can be built.
 */
package app.common;

import android.os.IBinder;
import app.status.ConnectionStatus;

/** The resolved account: its status and the binder of its accessor. */
public class ResolveAccountResult {
    public ConnectionStatus status;
    public IBinder accountBinder;
}

/*
 * Wraps a binder from another process as an AccountAccessor; only the binder is kept, and asBinder
 * returns it unchanged.
 */
package app.common;

import android.os.IBinder;

/** An AccountAccessor over a binder of another process. */
public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;

    public AccountAccessorProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

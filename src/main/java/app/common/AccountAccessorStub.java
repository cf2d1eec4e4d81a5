/*
 * An AccountAccessor that is its own Binder, so asBinder returns this object and a caller in the
 * same process can reach it directly.
 */
package app.common;

import android.os.Binder;
import android.os.IBinder;

/** A local AccountAccessor: attached under its descriptor, so queryLocalInterface finds it. */
public class AccountAccessorStub extends Binder implements AccountAccessor {
    public AccountAccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

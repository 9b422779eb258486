/*
 * Binder interface with one call, onInvalidated, which carries an array of table names under the
 * descriptor androidx.room.IMultiInstanceInvalidationCallback. Stub turns a binder into a local
 * object or a Proxy and unpacks incoming calls in onTransact; Proxy packs the names into a parcel
 * and sends them across.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface
{
    void onInvalidated(final String[] p0) throws RemoteException;

    public static abstract class Stub extends Binder implements InvalidationCallback
    {
        public static final int TRANSACTION_onInvalidated = 0;

        /**
         * Null stays null; a binder whose local interface is already an InvalidationCallback is
         * returned as is, with no proxy, and any other binder is wrapped in a new Proxy.
         */
        public static InvalidationCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof InvalidationCallback) {
                return (InvalidationCallback)queryLocalInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // Code 1 carries the call; the descriptor check rejects a parcel written for another
            // interface, and no reply is written. Other codes go to Binder's own handling.
            if (code == 1) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                this.onInvalidated(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements InvalidationCallback
        {
            public IBinder remote;

            public Proxy(IBinder mRemote) {
                this.remote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidated(final String[] array) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(array);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // receiver and no reply parcel is needed.
                    if (!this.remote.transact(1, obtain, (Parcel)null, 1)) {
                        final int transactionCode = Stub.TRANSACTION_onInvalidated;
                    }
                }
                finally {
                    // The parcel is recycled even when transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}

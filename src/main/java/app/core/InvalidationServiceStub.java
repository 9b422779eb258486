/*
 * Binder stub for the multi-instance invalidation service, attached under the descriptor
 * androidx.room.IMultiInstanceInvalidationService. onTransact decodes three calls: code 1
 * registers a callback with a name and replies with a client id, code 2 unregisters a callback and
 * drops its id, and code 3 passes an id and table names on. Each of these handlers casts this to
 * MultiInstanceInvalidationService$b, so only that subclass can serve them.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

/**
 * Binder stub of the multi-instance invalidation service: registers and unregisters callbacks
 * and forwards invalidated table names.
 */
public abstract class InvalidationServiceStub extends Binder implements IInterface
{
    public InvalidationServiceStub() {
        // Attaching itself under the descriptor lets queryLocalInterface in the same process
        // return this object instead of a proxy.
        this.attachInterface((IInterface)this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        if (n == 1) {
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            final int clientId = ((MultiInstanceInvalidationService$b)this).f0(InvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
            parcel2.writeNoException();
            parcel2.writeInt(clientId);
            return true;
        }
        if (n == 2) {
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            final InvalidationCallback asInterface = InvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            final int int1 = parcel.readInt();
            final MultiInstanceInvalidationService$b multiInstanceInvalidationService$b = (MultiInstanceInvalidationService$b)this;
            // Unregistering the callback and removing its id happen under one lock on v, so other
            // code synchronized on v never sees one step without the other.
            synchronized (multiInstanceInvalidationService$b.this$0.v) {
                multiInstanceInvalidationService$b.this$0.v.unregister((IInterface)asInterface);
                multiInstanceInvalidationService$b.this$0.u.remove(Integer.valueOf(int1));
            }
            parcel2.writeNoException();
            return true;
        }
        // Code 3 writes nothing to the reply parcel before returning.
        if (n == 3) {
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            ((MultiInstanceInvalidationService$b)this).G(parcel.readInt(), parcel.createStringArray());
            return true;
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the descriptor string; any
        // other unknown code goes to Binder.
        if (n != 1598968902) {
            return super.onTransact(n, parcel, parcel2, n2);
        }
        parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
        return true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

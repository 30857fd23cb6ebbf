// Stand-in for Play services' binder proxy base (called r3.jt1 by the code): writes the interface
// token and sends one-way transactions to the remote binder.
package r3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class jt1 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /** The third argument is not used. */
    public jt1(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** An obtained Parcel with the interface token written. */
    protected Parcel o0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data as a one-way call with the code, then recycles it. */
    protected void v1(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}

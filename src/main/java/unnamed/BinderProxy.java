/*
 * Wraps a binder and its interface descriptor so callers can build request parcels and send them
 * as one-way transactions; parcels passed to transact should come from newParcel so the interface
 * token precedes the arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

	public final IBinder binder;
	public final String descriptor;

	public BinderProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public final Parcel newParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	public final void transact(int methodId, Parcel parcel) throws RemoteException {
		try {
			// FLAG_ONEWAY sends without waiting for a reply, so no reply parcel is passed.
			binder.transact(methodId, parcel, null, IBinder.FLAG_ONEWAY);
		} finally {
			// The parcel is recycled even when the call throws, so callers must not reuse it.
			parcel.recycle();
		}
	}

}

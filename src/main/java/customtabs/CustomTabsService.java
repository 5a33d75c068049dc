/*
 * Defines the custom tabs service calls as a Binder interface. Proxy is the client side: it packs
 * each call into a Parcel, sends it through the remote IBinder and reads a boolean reply. Every
 * call writes the interface token first and then its arguments in a fixed order. The receiving
 * side must read them in that order under the same transaction code. The Parcels are obtained per
 * call and recycled in finally, even when transact throws RemoteException.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {
	boolean mayLaunchUrl(CustomTabsCallback callback,
			Uri url, Bundle extras,
			List<Bundle> otherLikelyBundles) throws RemoteException;

	boolean newSession(CustomTabsCallback callback)
			throws RemoteException;

	boolean warmup(long flags) throws RemoteException;

	public static abstract class Stub extends Binder implements CustomTabsService {
		public static final int FIRST_TRANSACTION = 0;

		public static class Proxy implements CustomTabsService {

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public boolean mayLaunchUrl(CustomTabsCallback callback,
										Uri url, Bundle extras,
										List<Bundle> otherLikelyBundles) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// A null callback writes a null binder; a non-null callback must be a
					// CustomTabsCallback.Stub or the cast throws ClassCastException.
					data.writeStrongBinder(callback != null
							? (CustomTabsCallback.Stub) callback : null);
					// Each nullable parcelable is written as a 1 or 0 presence flag before the
					// object, so the reader knows whether one follows.
					if (url != null) {
						data.writeInt(1);
						url.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (extras != null) {
						data.writeInt(1);
						extras.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// A null list is written as a length of -1, which the reader can tell apart
					// from an empty list.
					data.writeTypedList(otherLikelyBundles);
					this.remote.transact(4, data, reply, 0);
					// readException rethrows any exception the remote side reported, before the
					// result is read.
					reply.readException();
					// The reply is an int, and any non-zero value means true.
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean newSession(CustomTabsCallback callback)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// There is no null check here, but casting null succeeds in Java, so a null
					// callback still writes a null binder.
					data.writeStrongBinder((CustomTabsCallback.Stub) callback);
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean warmup(long flags) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					data.writeLong(flags);
					this.remote.transact(2, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Set once in the constructor and used by every call; asBinder returns it as well.
			 */
			public IBinder remote;
		}
	}
}

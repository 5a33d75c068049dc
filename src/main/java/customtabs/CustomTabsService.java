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
	boolean mayLaunchUrl(CustomTabsCallback paramICustomTabsCallback,
			Uri paramUri, Bundle paramBundle,
			List<Bundle> paramList) throws RemoteException;

	boolean newSession(CustomTabsCallback paramICustomTabsCallback)
			throws RemoteException;

	boolean warmup(long paramLong) throws RemoteException;

	public static abstract class Stub extends Binder implements CustomTabsService {
		public static final int FIRST_TRANSACTION = 0;

		public static class Proxy implements CustomTabsService {

			public Proxy(IBinder paramIBinder) {
				this.remote = paramIBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public boolean mayLaunchUrl(CustomTabsCallback paramICustomTabsCallback,
										Uri paramUri, Bundle paramBundle,
										List<Bundle> paramList) throws RemoteException {
				Parcel localParcel1 = Parcel.obtain();
				Parcel localParcel2 = Parcel.obtain();
				try {
					localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					localParcel1.writeStrongBinder(paramICustomTabsCallback != null
							? (CustomTabsCallback.Stub) paramICustomTabsCallback : null);
					if (paramUri != null) {
						localParcel1.writeInt(1);
						paramUri.writeToParcel(localParcel1, 0);
					} else {
						localParcel1.writeInt(0);
					}
					if (paramBundle != null) {
						localParcel1.writeInt(1);
						paramBundle.writeToParcel(localParcel1, 0);
					} else {
						localParcel1.writeInt(0);
					}
					localParcel1.writeTypedList(paramList);
					this.remote.transact(4, localParcel1, localParcel2, 0);
					localParcel2.readException();
					int i = localParcel2.readInt();
					boolean bool = false;
					if (i != 0) {
						bool = true;
					}
					return bool;
				} finally {
					localParcel2.recycle();
					localParcel1.recycle();
				}
			}

			@Override
			public boolean newSession(CustomTabsCallback paramICustomTabsCallback)
					throws RemoteException {
				Parcel localParcel1 = Parcel.obtain();
				Parcel localParcel2 = Parcel.obtain();
				try {
					localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					localParcel1.writeStrongBinder((CustomTabsCallback.Stub) paramICustomTabsCallback);
					this.remote.transact(3, localParcel1, localParcel2, 0);
					localParcel2.readException();
					int i = localParcel2.readInt();
					boolean bool = false;
					if (i != 0) {
						bool = true;
					}
					return bool;
				} finally {
					localParcel2.recycle();
					localParcel1.recycle();
				}
			}

			@Override
			public boolean warmup(long paramLong) throws RemoteException {
				Parcel localParcel1 = Parcel.obtain();
				Parcel localParcel2 = Parcel.obtain();
				try {
					localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					localParcel1.writeLong(paramLong);
					this.remote.transact(2, localParcel1, localParcel2, 0);
					localParcel2.readException();
					int i = localParcel2.readInt();
					boolean bool = false;
					if (i != 0) {
						bool = true;
					}
					return bool;
				} finally {
					localParcel2.recycle();
					localParcel1.recycle();
				}
			}

			public IBinder remote;
		}
	}
}

/*
 * Checks the CustomTabsService proxy's wire format against a Binder defined here, which parses
 * each transaction field by field and answers true only for the expected content. Code 2 carries
 * warmup's long flag, code 3 newSession's callback binder, and code 4 mayLaunchUrl's session, then
 * a Uri and a Bundle each after a presence int, then a Bundle list; the recorded log shows that
 * each call sent exactly one transaction.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {

    // The remote service: records what each call carried and answers whether it was as expected.
    private static final class Service extends Binder {
        final List<String> arrived = new ArrayList<>();
        IBinder callback;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A different interface token makes enforceInterface throw, failing the call.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            boolean ok;
            if (code == 2) {
                long flag = data.readLong();
                arrived.add("warmup " + flag);
                // Only flag 0 gets true, so the results prove the proxy returns the reply's int.
                ok = flag == 0;
            } else {
                IBinder session = data.readStrongBinder();
                // Within one process the parcel hands back the same binder object, so identity
                // shows the right session was written.
                ok = session == callback;
                if (code == 4) {
                    Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    List<Bundle> others = data.createTypedArrayList(Bundle.CREATOR);
                    arrived.add("mayLaunchUrl " + uri + " " + extras.getString("k") + " " + others.size());
                } else {
                    arrived.add("newSession " + code);
                }
            }
            // Reply layout the proxy reads: the no-exception marker, then an int where nonzero
            // means true.
            reply.writeNoException();
            reply.writeInt(ok ? 1 : 0);
            return true;
        }
    }

    @Test
    public void proxySendsEachCallAndReturnsTheAnswer() throws Exception {
        Service remote = new Service();
        CustomTabsCallback.Stub callback = new CustomTabsCallback.Stub() {
            @Override
            public IBinder asBinder() {
                // Stub leaves asBinder abstract; returning itself makes the callback its own
                // binder.
                return this;
            }
        };
        remote.callback = callback;
        CustomTabsService service = new CustomTabsService.Stub.Proxy(remote);
        Bundle extras = new Bundle();
        extras.putString("k", "v");

        assertTrue(service.warmup(0));
        assertFalse(service.warmup(1));
        assertTrue(service.newSession(callback));
        assertTrue(service.mayLaunchUrl(callback, Uri.parse("https://example.com"), extras, Collections.singletonList(new Bundle())));
        // A null session reaches the service as null, fails the identity check and returns false.
        assertFalse(service.mayLaunchUrl(null, Uri.parse("https://example.com/2"), extras, new ArrayList<>()));
        assertEquals("[warmup 0, warmup 1, newSession 3, mayLaunchUrl https://example.com v 1, mayLaunchUrl https://example.com/2 v 0]",
                remote.arrived.toString());
    }
}

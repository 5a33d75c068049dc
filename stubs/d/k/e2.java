// Stand-in for the push-notification SDK: its server can't be had, so s() only keeps the
// registration it was handed, for a caller to see. No network.
package d.k;

import android.content.Context;

public class e2 {

    public static g_2 G;

    public static Context context;
    public static String senderId;
    public static String appId;

    public static class g_2 {
        public Context a;
        public Object b;
        public Object c;
        public boolean d;
        public int e;

        public g_2(Context context, Object handler) {
            this.a = context;
            this.b = handler;
        }
    }

    public static void s(Context context, String senderId, String appId, Object b, Object c) {
        e2.context = context;
        e2.senderId = senderId;
        e2.appId = appId;
    }
}

// Stand-in for the ad SDK's ad manager: no ad server, so no ad is ever ready.
package b.b.b.a.e.a;

import android.os.RemoteException;

public class kg2 {
    /** Whether an ad has loaded and is ready to show. */
    public boolean K() throws RemoteException {
        return false;
    }
}

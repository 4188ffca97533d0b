// Stand-in for the ad SDK's settings service, which does nothing here.
package b.b.b.a.e.a;

import android.os.RemoteException;

import b.b.b.a.c.b_2;

public class zg2 {
    public void v2(gi2.a_2 listener) throws RemoteException {
    }

    public void I2(oa adapterCreator) throws RemoteException {
    }

    public void n0() throws RemoteException {
    }

    public void J5(String appId, b_2<?> task) throws RemoteException {
    }
}

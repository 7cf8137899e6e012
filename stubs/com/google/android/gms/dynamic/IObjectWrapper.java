// Stand-in for Play services' IObjectWrapper binder interface: Stub.asInterface.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Skips the local-interface lookup and always wraps the binder.
            return () -> binder;
        }
    }
}

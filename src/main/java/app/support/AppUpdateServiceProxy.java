/*
 * Client-side Binder proxy for an app update service. Each call gets a Parcel from the inherited
 * o0 and writes the package name, a marker, the Bundle and then the callback binder. It then
 * passes the Parcel to the inherited v1 with a per-method transaction code.
 */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import r3.jt1;

public final class AppUpdateServiceProxy extends jt1 implements AppUpdateService {
    @Override
    public final void startUpdate(final String packageName, final Bundle bundle, final AppUpdateCallback appUpdateCallback) {
        final Parcel parcel = this.o0();
        parcel.writeString(packageName);
        // The 1 written before the Bundle's contents marks it as present, following the usual AIDL
        // encoding of a parcelable argument. Because writeToParcel is then called on it, a null
        // bundle throws.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(appUpdateCallback);
        // Transaction code 2 selects startUpdate here; completeUpdate uses 3 with the same
        // argument layout.
        this.v1(2, parcel);
    }
    
    @Override
    public final void completeUpdate(final String packageName, final Bundle bundle, final AppUpdateCallback appUpdateCallback) {
        final Parcel parcel = this.o0();
        parcel.writeString(packageName);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(appUpdateCallback);
        this.v1(3, parcel);
    }
    
    public AppUpdateServiceProxy(final IBinder binder) {
        // The interface descriptor string is handed to the superclass together with the remote
        // binder.
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService", 2);
    }
}

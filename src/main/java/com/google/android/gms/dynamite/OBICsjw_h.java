/*
 * Client-side binder proxy for the IDynamiteLoader interface named in the constructor. Each method
 * writes its arguments into the Parcel from zza() and sends it with zzB under a fixed transaction
 * code. It then reads a single int or strong binder from the reply and recycles the reply. Codes 2
 * through 8 are each used once, and each method's argument order must match what the remote side
 * reads.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class OBICsjw_h extends zza {
    OBICsjw_h(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int FxpOSJPnsgX7Y(IObjectWrapper wrapper, String name, boolean version) throws RemoteException {
        Parcel data = this.zza();
        // The arguments go in the order wrapper, name, flag. Hlbp8 sends the same layout and
        // differs only in using code 3 instead of 5.
        zzc.zzf(data, wrapper);
        data.writeString(name);
        zzc.zzc(data, version);
        Parcel reply = this.zzB(5, data);
        int result = reply.readInt();
        // The int is read before recycling, because a recycled Parcel must not be read again.
        reply.recycle();
        return result;
    }

    public final int Hlbp8(IObjectWrapper wrapper, String name, boolean version) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, wrapper);
        data.writeString(name);
        zzc.zzc(data, version);
        Parcel reply = this.zzB(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * Uses the same layout as Hlbp8 with a trailing long, sent as code 7.
     */
    public final IObjectWrapper ldf3tyXH(IObjectWrapper wrapper, String name, boolean boolArg, long longArg) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, wrapper);
        data.writeString(name);
        zzc.zzc(data, boolArg);
        data.writeLong(longArg);
        Parcel reply = this.zzB(7, data);
        // A null binder in the reply makes asInterface return null, so callers can get a null
        // wrapper.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final int nqfLWx() throws RemoteException {
        // This call takes no arguments, so the Parcel from zza() is sent to code 6 as it is.
        Parcel remoteResult = this.zzB(6, this.zza());
        int version = remoteResult.readInt();
        remoteResult.recycle();
        return version;
    }

    public final IObjectWrapper oibgeZJ(IObjectWrapper wrapper, String name, int version) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = this.zzB(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Works like oibgeZJ but writes a second wrapper after the int and uses code 8.
     */
    public final IObjectWrapper vB(IObjectWrapper wrapper, String name, int version, IObjectWrapper hint) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        zzc.zzf(data, hint);
        Parcel reply = this.zzB(8, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Uses the same argument layout as oibgeZJ and differs only in its code, 4 instead of 2.
     */
    public final IObjectWrapper xAUOI2ibCsUw(IObjectWrapper wrapper, String name, int version) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = this.zzB(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}

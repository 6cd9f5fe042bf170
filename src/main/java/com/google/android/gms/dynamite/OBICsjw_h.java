package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelHelper;
import ipc.RemoteProxy;
import remote.RemoteObject;

/**
 * Client proxy for the IDynamiteLoader binder interface; each method sends a fixed transaction
 * code, and code and argument order must match the remote side.
 */
public final class OBICsjw_h extends RemoteProxy {
    OBICsjw_h(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Transaction 5; it writes the same arguments as transaction 3 and reads back an int.
     */
    public final int FxpOSJPnsgX7Y(RemoteObject wrapper, String name, boolean version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelHelper.writeBoolean(data, version);
        // The reply is recycled only after the result is read; an exception while reading would
        // leave it unrecycled.
        Parcel reply = this.transact(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final int Hlbp8(RemoteObject wrapper, String name, boolean version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelHelper.writeBoolean(data, version);
        Parcel reply = this.transact(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * Transaction 7 is the only call that sends a long after the boolean.
     */
    public final RemoteObject ldf3tyXH(RemoteObject wrapper, String name, boolean boolArg, long longArg) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelHelper.writeBoolean(data, boolArg);
        data.writeLong(longArg);
        Parcel reply = this.transact(7, data);
        // A null binder in the reply gives a null result, as asInterface returns null for null
        // input.
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 6 sends no arguments beyond what obtainData writes.
     */
    public final int nqfLWx() throws RemoteException {
        Parcel remoteResult = this.transact(6, this.obtainData());
        int version = remoteResult.readInt();
        remoteResult.recycle();
        return version;
    }

    public final RemoteObject oibgeZJ(RemoteObject wrapper, String name, int version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = this.transact(2, data);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 8 appends a second interface after the version; the remote side reads it last.
     */
    public final RemoteObject vB(RemoteObject wrapper, String name, int version, RemoteObject hint) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        ParcelHelper.writeStrongInterface(data, hint);
        Parcel reply = this.transact(8, data);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 4 has the same arguments as transaction 2 but a different code, so the two must
     * not be swapped.
     */
    public final RemoteObject xAUOI2ibCsUw(RemoteObject wrapper, String name, int version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = this.transact(4, data);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}

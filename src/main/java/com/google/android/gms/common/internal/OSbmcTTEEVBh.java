/*
 * Writes and reads GetServiceRequest objects in the SafeParcel format, where each value is stored
 * under a numeric field id inside an object header. D writes ids 1 through 15, leaving out 9.
 * createFromParcel reads the values back by id into locals preset to defaults and passes them to
 * the GetServiceRequest constructor. The two methods must use the same id for each value, or the
 * value is read into the wrong slot or kept at its default.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OSbmcTTEEVBh implements Parcelable.Creator {
    /**
     * The fields sit between beginObjectHeader and finishObjectHeader, which records the object's
     * total length so a reader can find its end. The false arguments mean a null value is left out
     * rather than written as an explicit null.
     */
    static void D(GetServiceRequest request, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.zzc);
        SafeParcelWriter.writeInt(parcel, 2, request.zzd);
        SafeParcelWriter.writeInt(parcel, 3, request.zze);
        SafeParcelWriter.writeString(parcel, 4, request.zzf, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.zzg, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.zzh, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.zzi, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.zzj, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.zzk, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.zzl, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.zzm);
        SafeParcelWriter.writeInt(parcel, 13, request.zzn);
        SafeParcelWriter.writeBoolean(parcel, 14, request.zzo);
        // Field 15 is taken from request.zza() rather than directly from a field, so whatever that
        // method returns is what gets sent.
        SafeParcelWriter.writeString(parcel, 15, request.zza(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object ends, and that position
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        IBinder binderField5 = null;
        // The scopes, the bundle and both feature arrays start from defaults, so a parcel that
        // leaves out id 6, 7, 10 or 11 still builds a request with these values.
        Scope[] scopes = GetServiceRequest.zza;
        Bundle bundle = new Bundle();
        Feature[] featuresField10 = GetServiceRequest.zzb;

        // Field 11 starts from the same default array as field 10.
        Feature[] featuresField11 = featuresField10;
        Account account = null;

        String stringField15 = null;
        String stringField4 = null;
        boolean booleanField12 = false;
        boolean booleanField14 = false;
        int intField13 = 0;

        // Fields are read by their id; unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            // Each header packs a field id with the field's length, and the id picks the case.
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    intField2 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    binderField5 = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 6: {
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                case 8: {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 10: {
                    featuresField10 = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 11: {
                    featuresField11 = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 12: {
                    booleanField12 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 13: {
                    intField13 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 14: {
                    booleanField14 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 15: {
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    // The length in the header lets the reader skip a field, so a parcel that
                    // carries ids this reader does not know, such as 9 or 16, is still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // ensureAtEnd fails if reading stopped anywhere other than the end position taken from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow ascending id order, 1 through 15 without 9.
        return new GetServiceRequest(intField1, intField2, intField3, stringField4, binderField5, scopes, bundle, account, featuresField10, featuresField11, booleanField12, intField13, booleanField14, stringField15);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives an array of the requested size whose elements all start as null.
        return new GetServiceRequest[size];
    }
}

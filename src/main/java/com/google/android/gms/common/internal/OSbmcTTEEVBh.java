package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

/**
 * Reads and writes GetServiceRequest as a parcel of numbered fields; both directions must use the
 * same ids for each field.
 */
public final class OSbmcTTEEVBh implements Parcelable.Creator {
    static void D(GetServiceRequest request, Parcel parcel, int flags) {
        // The header records the total length so a reader can skip or bound this object;
        // finishObjectHeader must close it after every field is written.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, request.D);
        ParcelWriter.writeInt(parcel, 2, request.A);
        ParcelWriter.writeInt(parcel, 3, request.u_4);
        ParcelWriter.writeString(parcel, 4, request.W, false);
        ParcelWriter.writeIBinder(parcel, 5, request.OR2B, false);
        ParcelWriter.writeTypedArray(parcel, 6, request.prAB_0, flags, false);
        ParcelWriter.writeBundle(parcel, 7, request.iG8GwZlfMb, false);
        ParcelWriter.writeParcelable(parcel, 8, request.fKAYlHyg, flags, false);
        // Id 9 is not written or read by either side.
        ParcelWriter.writeTypedArray(parcel, 10, request.fDR8n, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, request.bkGf9J6IhrEyH, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, request.np1w_XvpSDl);
        ParcelWriter.writeInt(parcel, 13, request.hMciYsAhRz);
        ParcelWriter.writeBoolean(parcel, 14, request.Mg4Gg);
        // Field 15 comes from a method call rather than a field, so what is written may differ
        // from what was passed in when reading.
        ParcelWriter.writeString(parcel, 15, request.fKAYlHyg(), false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the read loop so that later data in the parcel is not
        // consumed.
        int end = ParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        IBinder binderField5 = null;
        // Absent fields keep these defaults: the shared empty arrays from GetServiceRequest and a
        // fresh Bundle rather than null.
        Scope[] scopes = GetServiceRequest.JEMx0V5NOwUCR;
        Bundle bundle = new Bundle();
        Feature[] featuresField10 = GetServiceRequest.o;

        // Field 11 starts with the same default array as field 10 when it is absent.
        Feature[] featuresField11 = featuresField10;
        Account account = null;

        String stringField15 = null;
        String stringField4 = null;
        boolean booleanField12 = false;
        boolean booleanField14 = false;
        int intField13 = 0;

        // Fields are read by their id; unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    intField1 = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    intField2 = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intField3 = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    stringField4 = ParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    binderField5 = ParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 6: {
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                }
                case 8: {
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 10: {
                    featuresField10 = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 11: {
                    featuresField11 = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 12: {
                    booleanField12 = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 13: {
                    intField13 = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 14: {
                    booleanField14 = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 15: {
                    stringField15 = ParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    // Skipping unknown ids lets a parcel written with extra fields still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Throws if the fields read do not end exactly at the header's end position.
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the GetServiceRequest constructor; it differs from
        // field-id order, since the account (8) follows the bundle.
        return new GetServiceRequest(intField1, intField2, intField3, stringField4, binderField5, scopes, bundle, account, featuresField10, featuresField11, booleanField12, intField13, booleanField14, stringField15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}

package serviceclient;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.util2.ParcelWriter;
import common.FeatureInfo;
import parcel.ParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(ServiceRequest serviceRequest, Parcel out, int flags) {
        int typeSize = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, serviceRequest.version);
        ParcelWriter.writeInt(out, 2, serviceRequest.serviceId);
        ParcelWriter.writeInt(out, 3, serviceRequest.clientVersion);
        ParcelWriter.writeString(out, 4, serviceRequest.callingPackage);
        ParcelWriter.writeIBinder(out, 5, serviceRequest.accountAccessor);
        ParcelWriter.writeTypedArray(out, 6, serviceRequest.scopes, flags);
        ParcelWriter.writeBundle(out, 7, serviceRequest.extraArgs);
        ParcelWriter.writeParcelable(out, 8, serviceRequest.account, flags);
        ParcelWriter.writeTypedArray(out, 10, serviceRequest.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(out, 11, serviceRequest.apiFeatures, flags);
        ParcelWriter.writeBoolean(out, 12, serviceRequest.connectionInfoSupported);
        ParcelWriter.writeInt(out, 13, serviceRequest.requestCode);
        ParcelWriter.writeBoolean(out, 14, serviceRequest.requestFlag);
        ParcelWriter.writeString(out, 15, serviceRequest.attributionTag);
        ParcelWriter.finishObjectHeader(out, typeSize);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        Account account = null;
        int start = ParcelReader.readObjectEnd(in);
        Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        FeatureInfo[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
        FeatureInfo[] apiFeatures = defaultFeatures;
        String callingPackage = null;
        IBinder accountAccessor = null;
        String attributionTag = callingPackage;
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean connectionInfoSupported = false;
        int requestCode = 0;
        boolean requestFlag = false;
        while (in.dataPosition() < start) {
            int param = in.readInt();
            switch ((char) param) {
                case '\u0001':
                    version = ParcelReader.readInt(in, param);
                    break;
                case '\u0002':
                    serviceId = ParcelReader.readInt(in, param);
                    break;
                case '\u0003':
                    clientVersion = ParcelReader.readInt(in, param);
                    break;
                case '\u0004':
                    callingPackage = ParcelReader.createString(in, param);
                    break;
                case '\u0005':
                    accountAccessor = ParcelReader.readIBinder(in, param);
                    break;
                case '\u0006':
                    scopes = (Scope[]) ParcelReader.createTypedArray(in, param, Scope.CREATOR);
                    break;
                case '\u0007':
                    bundle = ParcelReader.createBundle(in, param);
                    break;
                case '\b':
                    account = (Account) ParcelReader.createParcelable(in, param, Account.CREATOR);
                    break;
                case '\n':
                    defaultFeatures = (FeatureInfo[]) ParcelReader.createTypedArray(in, param, FeatureInfo.CREATOR);
                    break;
                case '\u000b':
                    apiFeatures = (FeatureInfo[]) ParcelReader.createTypedArray(in, param, FeatureInfo.CREATOR);
                    break;
                case '\f':
                    connectionInfoSupported = ParcelReader.readBoolean(in, param);
                    break;
                case '\r':
                    requestCode = ParcelReader.readInt(in, param);
                    break;
                case '\u000e':
                    requestFlag = ParcelReader.readBoolean(in, param);
                    break;
                case '\u000f':
                    attributionTag = ParcelReader.createString(in, param);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, start);
        return new ServiceRequest(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes, bundle, account, defaultFeatures, apiFeatures, connectionInfoSupported, requestCode, requestFlag, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}

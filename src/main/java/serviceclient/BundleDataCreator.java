package serviceclient;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class BundleDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int[] checkOpPackages = null;
        int start = ParcelReader.readObjectEnd(in);
        RootConfiguration callingPackage = null;
        boolean connectControl = false;
        boolean connectManage = false;
        int[] connectWhitePackages = null;
        int connectTargetUid = 0;
        while (in.dataPosition() < start) {
            int param = in.readInt();
            switch ((char) param) {
                case '\u0001':
                    callingPackage = (RootConfiguration) ParcelReader.createParcelable(in, param, RootConfiguration.CREATOR);
                    break;
                case '\u0002':
                    connectControl = ParcelReader.readBoolean(in, param);
                    break;
                case '\u0003':
                    connectManage = ParcelReader.readBoolean(in, param);
                    break;
                case '\u0004': {
                    int size = ParcelReader.readSize(in, param);
                    int dataPosition = in.dataPosition();
                    if (size == 0) {
                        connectWhitePackages = null;
                        break;
                    }
                    connectWhitePackages = in.createIntArray();
                    in.setDataPosition(dataPosition + size);
                    break;
                }
                case '\u0005':
                    connectTargetUid = ParcelReader.readInt(in, param);
                    break;
                case '\u0006': {
                    int size = ParcelReader.readSize(in, param);
                    int dataPosition = in.dataPosition();
                    if (size == 0) {
                        checkOpPackages = null;
                        break;
                    }
                    checkOpPackages = in.createIntArray();
                    in.setDataPosition(dataPosition + size);
                    break;
                }
                default:
                    ParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, start);
        return new ConnectionConfiguration(callingPackage, connectControl, connectManage, connectWhitePackages,
            connectTargetUid, checkOpPackages);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionConfiguration[size];
    }
}

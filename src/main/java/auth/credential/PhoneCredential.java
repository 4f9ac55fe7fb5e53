/*
 * Credential for phone verification that carries proofs, a code, session data and an enrollment
 * ID. The constructor accepts only certain combinations of these. Every field except autoRetrieved
 * is final; copy() and clone() both rebuild an equal instance through the constructor, so its
 * check runs again. writeToParcel stores the seven values as fields 1 to 7, in constructor order.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import credentials.Credential;
import app.util2.ParcelWriter;
import util.Checks;

public final class PhoneCredential extends Credential implements Cloneable {
    public static final Parcelable.Creator<PhoneCredential> CREATOR = new CoffeeGramsValueProvider();
    /**
     * autoRetrieved is the only non-final field, so it is the only value that can change after
     * construction.
     */
    public boolean autoRetrieved;
    public final String enrollmentId;
    public final boolean isTemporary;
    public final String sessionInfo;
    public final String temporaryProof;
    public final String verificationCode;
    public final String verificationProof;

    /**
     * Four cases are accepted: isTemporary with sessionInfo but no enrollmentId; isTemporary with
     * enrollmentId but no sessionInfo; both verificationProof and verificationCode; or both
     * sessionInfo and temporaryProof. For example, proof "p" with code "123" and isTemporary false
     * passes by the third case. sessionInfo "s" alone, with isTemporary false and no
     * temporaryProof, matches no case and is rejected by Checks.requireTrue.
     */
    public PhoneCredential(String verificationProof, String verificationCode, boolean isTemporary, String sessionInfo, boolean autoRetrieved, String temporaryProof, String enrollmentId) {
        Checks.requireTrue("Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, temporary proof, or enrollment ID.", (isTemporary && !TextUtils.isEmpty(sessionInfo) && TextUtils.isEmpty(enrollmentId)) || (isTemporary && TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(enrollmentId)) || ((!TextUtils.isEmpty(verificationProof) && !TextUtils.isEmpty(verificationCode)) || (!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(temporaryProof))));
        this.verificationProof = verificationProof;
        this.verificationCode = verificationCode;
        this.isTemporary = isTemporary;
        this.sessionInfo = sessionInfo;
        this.autoRetrieved = autoRetrieved;
        this.temporaryProof = temporaryProof;
        this.enrollmentId = enrollmentId;
    }
    @Override
    public final Credential copy() {
        return new PhoneCredential(this.verificationProof, this.verificationCode, this.isTemporary, this.sessionInfo, this.autoRetrieved, this.temporaryProof, this.enrollmentId);
    }

    @Override
    public final Object clone() {
        return new PhoneCredential(this.verificationProof, this.verificationCode, this.isTemporary, this.sessionInfo, this.autoRetrieved, this.temporaryProof, this.enrollmentId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.verificationProof);
        ParcelWriter.writeString(parcel, 2, this.verificationCode);
        ParcelWriter.writeBoolean(parcel, 3, this.isTemporary);
        ParcelWriter.writeString(parcel, 4, this.sessionInfo);
        ParcelWriter.writeBoolean(parcel, 5, this.autoRetrieved);
        ParcelWriter.writeString(parcel, 6, this.temporaryProof);
        ParcelWriter.writeString(parcel, 7, this.enrollmentId);
        ParcelWriter.endObject(parcel, header);
    }
}

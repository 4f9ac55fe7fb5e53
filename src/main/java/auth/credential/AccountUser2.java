/*
 * Abstract account model: subclasses supply profile data, tokens and the owning app, and its final
 * methods turn refresh, credential and value-update requests into AuthTask results. Each task
 * method gets the FirebaseAuth instance for getFirebaseApp() and builds one operation around this
 * user and a callback made from that FirebaseAuth. It then returns the task that the runner field
 * e produces for that operation. applyCredential picks one of four operation kinds from the
 * credential's runtime type, and for email credentials from whether a password is present.
 */
package auth.credential;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.dg_2;
import com.google.android.gms.internal.firebase_auth_api.fg_2;
import com.google.android.gms.internal.firebase_auth_api.hg_2;
import com.google.android.gms.internal.firebase_auth_api.hi_2;
import com.google.android.gms.internal.firebase_auth_api.jg_2;
import com.google.android.gms.internal.firebase_auth_api.kh_2;
import com.google.android.gms.internal.firebase_auth_api.mh_2;
import com.google.android.gms.internal.firebase_auth_api.qg_2;
import com.google.android.gms.internal.firebase_auth_api.qh_2;
import com.google.android.gms.internal.firebase_auth_api.rg_2;
import com.google.android.gms.internal.firebase_auth_api.vg_2;
import com.google.android.gms.internal.firebase_auth_api.xf_2;
import com.google.firebase.auth.FirebaseAuth;

import core.AppInstance;
import credentials.Credential;
import metadata.AccountMetadata;
import model.BaseModel;
import records.UserRecord;
import tasks.AuthTask;
import tasks.AuthTasks;
import util.Checks;

import java.util.ArrayList;
import java.util.List;

public abstract class AccountUser2 extends BaseModel implements UserInfo {
    /**
     * Unlike the other task methods, this operation is never given the app through f, and its
     * callback is built from both the FirebaseAuth instance and this user.
     */
    public final AuthTask refresh() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getFirebaseApp());
        // getClass() is called only so that a null instance throws NullPointerException here; the
        // same idiom guards runner below.
        firebaseAuth.getClass();
        RecipeTimerViewModel callback = new RecipeTimerViewModel(firebaseAuth, this);
        mh_2 runner = firebaseAuth.e;
        runner.getClass();
        kh_2 operation = new xf_2();
        operation.g(this);
        operation.d(callback);
        operation.e(callback);
        return runner.a(operation);
    }

    public abstract String getDisplayName();

    public abstract String getPhotoUrl();

    public abstract String getProviderId();

    public abstract AccountMetadata getMetadata();

    public abstract List<? extends UserInfo> getProviderInfos();

    /**
     * The generic and password paths of applyCredential read this token; the phone and link paths
     * do not.
     */
    public abstract String getIdToken();

    public abstract String getEmail();

    public abstract boolean isAnonymous();

    public abstract AppInstance getFirebaseApp();

    public abstract UserRecord delete();

    public abstract UserRecord updateProviders(List providers);

    public abstract hi_2 getUserData();

    public abstract List getProviderData();

    public abstract void setUserData(hi_2 userData);

    public abstract void setProviderInfos(ArrayList providerInfos);

    /**
     * EmailCredential goes to the password or link path, PhoneCredential to the phone path, and
     * any other type to a generic path that also carries getIdToken(). Every path gives the
     * operation the app, this user and one callback object, passed to both d and e.
     */
    public final AuthTask applyCredential(Credential credential) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getFirebaseApp());
        firebaseAuth.getClass();
        // The shown credential types build a new instance in copy(), so the operation does not
        // share the caller's object, for example its mutable autoRetrieved flag; credential must
        // not be null.
        Credential copied = credential.copy();
        boolean isEmailCredential = copied instanceof EmailCredential;
        AppInstance app = firebaseAuth.a;
        mh_2 runner = firebaseAuth.e;
        if (!isEmailCredential) {
            if (!(copied instanceof PhoneCredential)) {
                String idToken = getIdToken();
                WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
                runner.getClass();
                kh_2 operation = new dg_2(copied, idToken);
                operation.f(app);
                operation.g(this);
                operation.d(callback);
                operation.e(callback);
                return runner.a(operation);
            }
            PhoneCredential phoneCredential = (PhoneCredential) copied;
            // The phone operation takes firebaseAuth.i instead of this user's ID token.
            String authString = firebaseAuth.i;
            WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
            runner.getClass();
            // Only this branch clears qh_2.a, and it does so before the phone operation is built.
            qh_2.a.clear();
            kh_2 operation = new jg_2(phoneCredential, authString);
            operation.f(app);
            operation.g(this);
            operation.d(callback);
            operation.e(callback);
            return runner.a(operation);
        }

        EmailCredential emailCredential = (EmailCredential) copied;
        // The ternary yields "password" exactly when the password is non-empty. A password of ""
        // or null gives "emailLink", which fails the test, so control moves to the sign-in link
        // path.
        if ("password".equals(!TextUtils.isEmpty(emailCredential.password) ? "password" : "emailLink")) {
            String password = emailCredential.password;
            Checks.requireNotEmpty(password);
            String idToken = getIdToken();
            WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
            runner.getClass();
            kh_2 operation = new hg_2(emailCredential.email, password, idToken);
            operation.f(app);
            operation.g(this);
            operation.d(callback);
            operation.e(callback);
            return runner.a(operation);
        }

        String link = emailCredential.signInLink;
        Checks.requireNotEmpty(link);
        // When firebaseAuth.i(link) is true, the result is an already failed task with status code
        // 17072, and no operation is started.
        if (firebaseAuth.i(link)) {
            return AuthTasks.failed(vg_2.a(new Status(17072, null)));
        }
        WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
        runner.getClass();
        // Unlike the password path, this operation receives the whole credential and no ID token.
        kh_2 operation = new fg_2(emailCredential);
        operation.f(app);
        operation.g(this);
        operation.d(callback);
        operation.e(callback);
        return runner.a(operation);
    }

    /**
     * value is checked before FirebaseAuth is looked up and again after. The method differs from
     * updateSecondaryValue only in building qg_2 rather than rg_2.
     */
    public final AuthTask updatePrimaryValue(String value) {
        Checks.requireNotEmpty(value);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getFirebaseApp());
        firebaseAuth.getClass();
        Checks.requireNotEmpty(value);
        WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
        mh_2 runner = firebaseAuth.e;
        runner.getClass();
        kh_2 operation = new qg_2(value);
        AppInstance app = firebaseAuth.a;
        operation.f(app);
        operation.g(this);
        operation.d(callback);
        operation.e(callback);
        return runner.a(operation);
    }

    public final AuthTask updateSecondaryValue(String value) {
        Checks.requireNotEmpty(value);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getFirebaseApp());
        firebaseAuth.getClass();
        Checks.requireNotEmpty(value);
        WaterOuncesValueProvider callback = new WaterOuncesValueProvider(firebaseAuth);
        mh_2 runner = firebaseAuth.e;
        runner.getClass();
        kh_2 operation = new rg_2(value);
        AppInstance app = firebaseAuth.a;
        operation.f(app);
        operation.g(this);
        operation.d(callback);
        operation.e(callback);
        return runner.a(operation);
    }
}

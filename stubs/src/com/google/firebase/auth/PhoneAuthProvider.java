/*
 * Stand-in for Firebase's phone verification; see FirebaseAuth. Each verification gets a new
 * random 6-digit code, logged under the tag "PhoneAuth" instead of sent by SMS.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> the code sent for it */
    private static final Map<String, String> VERIFICATIONS = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+[0-9]{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (VERIFICATIONS) {
            VERIFICATIONS.put(verificationId, code);
        }
        Log.i("PhoneAuth", "verification code for " + phone + ": " + code);
        // onVerificationCompleted is never called here, while Firebase can call it when the code
        // is auto-retrieved or verification is instant.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** Whether the credential's code is the one its verification sent; a code serves once. */
    static boolean verify(PhoneAuthCredential credential) {
        synchronized (VERIFICATIONS) {
            String code = VERIFICATIONS.get(credential.verificationId);
            if (code == null || !code.equals(credential.getSmsCode())) return false;
            VERIFICATIONS.remove(credential.verificationId);
            return true;
        }
    }

    public static class ForceResendingToken {
    }

    /**
     * This stub has no onCodeAutoRetrievalTimeOut callback, which Firebase's class has.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}

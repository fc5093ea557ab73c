/*
 * Stand-in for Firebase phone sign-in (firebase-auth is not served by any registry here, and the
 * real one needs the app's Firebase project and Google's servers). Only the members the app calls.
 * PhoneAuthProvider.verifyPhoneNumber makes a real 6-digit code per phone number and logs it
 * (tag "PhoneAuth") where a tester can read it; signInWithCredential accepts only that code.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!PhoneAuthProvider.verify((PhoneAuthCredential) credential)) {
            // A wrong code fails with plain FirebaseException, not
            // FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new FirebaseException("The verification code is invalid."));
        }
        currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult());
    }

    void signOut(FirebaseUser user) {
        if (currentUser == user) currentUser = null;
    }
}

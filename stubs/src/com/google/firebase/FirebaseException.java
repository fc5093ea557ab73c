/*
 * Stand-in for Firebase's base exception (firebase-common is not served here); see
 * com.google.firebase.auth.FirebaseAuth for why Firebase is replaced.
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}

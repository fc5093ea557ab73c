/* Stand-in for Firebase's credential type; see FirebaseAuth. */
package com.google.firebase.auth;

public abstract class AuthCredential {
}

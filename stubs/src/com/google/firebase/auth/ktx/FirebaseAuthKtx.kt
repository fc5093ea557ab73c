/*
 * Stand-in for firebase-auth-ktx's `Firebase.auth`; see com.google.firebase.auth.FirebaseAuth.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

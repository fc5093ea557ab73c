/*
 * Stand-in for Firebase's Kotlin entry object (firebase-common-ktx); see
 * com.google.firebase.auth.FirebaseAuth for why Firebase is replaced.
 */
package com.google.firebase.ktx

object Firebase

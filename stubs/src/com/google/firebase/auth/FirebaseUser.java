/* Stand-in for a signed-in Firebase user; see FirebaseAuth. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {
    FirebaseUser() {
    }

    /** Deletes the temporary account: it is signed out. */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().signOut(this);
        return Tasks.forResult(null);
    }
}

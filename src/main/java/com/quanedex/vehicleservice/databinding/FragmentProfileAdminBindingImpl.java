/*
 * Implements the admin profile binding. It maps the inflated tree into an array, pulls the typed
 * views out of it, and copies the Admin's name, email and company into three text views. Pending
 * work is kept in mDirtyFlags. setAdmin and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, reads the admin and
 * writes the texts. No observable fields are tracked, so new text appears only after setAdmin or
 * invalidateAll.
 */
package com.quanedex.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanedex.vehicleservice.BR;
import com.quanedex.vehicleservice.R;
import com.quanedex.vehicleservice.models.Admin;
import com.google.android.material.textview.MaterialTextView;

public class FragmentProfileAdminBindingImpl extends FragmentProfileAdminBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to
        // 3 are absent here because the three bound text views are located through their binding
        // tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_profile, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.companyName, 8);
        sViewsWithIds.put(R.id.createdDate, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.resetPassword, 11);
        sViewsWithIds.put(R.id.resetPasswordButton, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentProfileAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 14-slot array: slot 0 is the root, slots 1
        // to 3 are the bound text views, and slots 4 to 13 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[8]
            , (CardView) bindings[9]
            , (CardView) bindings[7]
            , (ImageView) bindings[4]
            , (CardView) bindings[5]
            , (RelativeLayout) bindings[13]
            , (CardView) bindings[11]
            , (AppCompatButton) bindings[12]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // Tags are cleared once the views are captured. setRootTag then ties this binding to the
        // root, so a later bind on the same view can find it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvEmail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Ends construction by marking everything dirty, so the first executeBindings writes the
        // texts. If setAdmin is never called, all three texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still falls inside the 0x3 mask, so a full pass runs.
                // Any earlier admin bit is overwritten, but that does no harm because
                // executeBindings rereads mAdmin.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id but admin leaves state unchanged and returns false.
        if (BR.admin == variableId) {
            // A non-null value that is not an Admin throws ClassCastException from this cast; null
            // clears the admin.
            setAdmin((Admin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdmin(@Nullable Admin admin) {
        this.mAdmin = admin;
        // The flag is set under the same lock that executeBindings uses to read and reset the
        // flags, so this change cannot be lost between that read and reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the admin property changed, and requestRebind schedules
        // executeBindings instead of writing the text immediately.
        notifyPropertyChanged(BR.admin);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed (the local field count passed to
        // the base is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together, so a change made during the pass sets fresh
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Admin admin = mAdmin;
        String adminCompany = null;
        String adminEmail = null;
        String adminAdminName = null;

        // The 0x3 mask covers both the admin bit and the invalidate-all bit. For example, after
        // setAdmin the flags are 0x1, and 0x1 & 0x3 = 1, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null admin leaves all three strings null, which clears the text views.
                if (admin != null) {
                    // read admin.email
                    adminEmail = admin.getEmail();
                    // read admin.adminName
                    adminAdminName = admin.getAdminName();
                    // read admin.company
                    adminCompany = admin.getCompany();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompanyName, adminCompany);
            TextViewBindingAdapter.setText(this.tvEmail, adminEmail);
            TextViewBindingAdapter.setText(this.tvName, adminAdminName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): admin
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Holds the data-binding state for the admin profile screen. It exposes the layout's cards, image,
 * button, progress overlay and text views as final fields, and carries an Admin value that the
 * implementing class writes into the views. Every inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_profile_admin layout. The concrete
 * instance therefore comes from the binding component machinery, not from a constructor call here.
 * Callers set the admin with setAdmin, which the implementing class uses to queue a rebind;
 * getAdmin returns whatever was last stored.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanedex.vehicleservice.R;
import com.quanedex.vehicleservice.models.Admin;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentProfileAdminBinding extends ViewDataBinding {
  @NonNull
  public final CardView companyName;

  @NonNull
  public final CardView createdDate;

  @NonNull
  public final CardView email;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final CardView name;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final CardView resetPassword;

  @NonNull
  public final AppCompatButton resetPasswordButton;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView tvCompanyName;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Holds the last value given to setAdmin. It is protected so the implementing class can read it
   * when it fills the text views.
   */
  @Bindable
  protected Admin mAdmin;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The view arguments are stored as given, so the caller must already have found
   * them in the inflated tree.
   */
  public FragmentProfileAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView companyName, CardView createdDate, CardView email, ImageView imgProfile,
      CardView name, RelativeLayout progressBar, CardView resetPassword,
      AppCompatButton resetPasswordButton, MaterialTextView textView7,
      MaterialTextView tvCompanyName, MaterialTextView tvDate, MaterialTextView tvEmail,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.createdDate = createdDate;
    this.email = email;
    this.imgProfile = imgProfile;
    this.name = name;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.resetPasswordButton = resetPasswordButton;
    this.textView7 = textView7;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Nullable
  public Admin getAdmin() {
    return mAdmin;
  }

  /**
   * Abstract, so the layout-specific class decides which views receive the admin's values and how
   * the change is queued.
   */
  public abstract void setAdmin(@Nullable Admin admin);

  @NonNull
  public static FragmentProfileAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // so the object returned is the concrete subclass, not this abstract type.
    return ViewDataBinding.<FragmentProfileAdminBinding>inflateInternal(inflater, R.layout.fragment_profile_admin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAdminBinding>inflateInternal(inflater, R.layout.fragment_profile_admin, null, false, component);
  }

  /**
   * Not marked NonNull, because the result is whatever the base bind call produces for this view.
   */
  public static FragmentProfileAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view's tag. The cast holds only when view is the
    // root of a fragment_profile_admin tree.
    return (FragmentProfileAdminBinding)bind(component, view, R.layout.fragment_profile_admin);
  }
}

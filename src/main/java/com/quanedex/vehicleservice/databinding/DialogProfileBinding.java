/*
 * Exposes the thirteen required views of the profile dialog layout as final, typed fields under a
 * RelativeLayout root. A caller gets an instance from either inflate overload, which inflates
 * R.layout.dialog_profile and delegates to bind, or by calling bind directly on a tree it already
 * has. bind checks each child in a fixed order and either builds the object or throws, naming the
 * first absent id.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogProfileBinding implements ViewBinding {
  /**
   * Root view narrowed to RelativeLayout by the cast in bind. getRoot returns this same object,
   * not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView address;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final CardView createdDate;

  /**
   * Declared as a plain TextView, so without a cast only TextView operations are available on it.
   */
  @NonNull
  public final TextView imgProfile;

  @NonNull
  public final CardView name;

  @NonNull
  public final CardView phone;

  /**
   * A RelativeLayout container, not a progress widget; callers show or hide it as a whole.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final MaterialTextView routeName;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvStoppageName;

  /**
   * Only bind calls this constructor, after confirming that none of the thirteen views is null.
   */
  private DialogProfileBinding(@NonNull RelativeLayout rootView, @NonNull CardView address,
      @NonNull MaterialButton btnExit, @NonNull CardView createdDate, @NonNull TextView imgProfile,
      @NonNull CardView name, @NonNull CardView phone, @NonNull RelativeLayout progressBar,
      @NonNull MaterialTextView routeName, @NonNull MaterialTextView textView7,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPhone, @NonNull MaterialTextView tvStoppageName) {
    this.rootView = rootView;
    this.address = address;
    this.btnExit = btnExit;
    this.createdDate = createdDate;
    this.imgProfile = imgProfile;
    this.name = name;
    this.phone = phone;
    this.progressBar = progressBar;
    this.routeName = routeName;
    this.textView7 = textView7;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStoppageName = tvStoppageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root element's layout_ attributes, since there is no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to derive layout parameters; the real attach is the conditional
    // addView below. A true attachToParent with a null parent fails at that addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    // A failed lookup exits this labelled block early and lands on the exception below, with id
    // still set to the id that was not found.
    missingId: {
      id = R.id.address;
      CardView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.createdDate;
      CardView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // The field is typed TextView here, so a different widget class under img_profile would fail
      // the assignment.
      TextView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.name;
      CardView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      CardView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.routeName;
      MaterialTextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.textView7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_stoppageName;
      MaterialTextView tvStoppageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageName == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast fails with ClassCastException unless the
      // layout's root element is a RelativeLayout.
      return new DialogProfileBinding((RelativeLayout) rootView, address, btnExit, createdDate,
          imgProfile, name, phone, progressBar, routeName, textView7, tvAddress, tvName, tvPhone,
          tvStoppageName);
    }
    // For example, if routeName and tv_stoppageName are both missing, routeName is checked first,
    // so the message ends in :id/routeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

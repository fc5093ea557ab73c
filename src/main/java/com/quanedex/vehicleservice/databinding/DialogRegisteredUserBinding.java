/*
 * Binds the dialog_registered_user layout to typed public fields, so callers can read each child
 * view without looking it up themselves. The layout is either inflated through one of the two
 * inflate methods or an already inflated root is passed to bind, and both paths end in bind. bind
 * looks up each required child by resource id in a fixed order. If every lookup succeeds, the
 * private constructor stores the views in final fields, along with the LinearLayout root that
 * getRoot returns. If any lookup fails, no instance is built and a NullPointerException names the
 * first missing id.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRegisteredUserBinding implements ViewBinding {
  /**
   * The root view, cast to LinearLayout in bind. Unlike the other fields it is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView address;

  @NonNull
  public final CardView createdDate;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * Declared as a RelativeLayout, so the view under dialog_progress_bar in the layout must be a
   * RelativeLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout dialogProgressBar;

  @NonNull
  public final CardView id;

  @NonNull
  public final CardView name;

  @NonNull
  public final CardView phone;

  @NonNull
  public final MaterialTextView phoneCode;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final CardView route;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CardView stoppage;

  @NonNull
  public final Spinner stoppageSpinner;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final AppCompatEditText tvId;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatEditText tvPhone;

  @NonNull
  public final MaterialButton updateBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogRegisteredUserBinding(@NonNull LinearLayout rootView, @NonNull CardView address,
      @NonNull CardView createdDate, @NonNull MaterialButton deleteBtn,
      @NonNull RelativeLayout dialogProgressBar, @NonNull CardView id, @NonNull CardView name,
      @NonNull CardView phone, @NonNull MaterialTextView phoneCode,
      @NonNull LinearLayout phoneNumber, @NonNull CardView route, @NonNull Spinner spinner,
      @NonNull CardView stoppage, @NonNull Spinner stoppageSpinner,
      @NonNull MaterialTextView textView7, @NonNull AppCompatEditText tvAddress,
      @NonNull MaterialTextView tvDate, @NonNull AppCompatEditText tvId,
      @NonNull AppCompatEditText tvName, @NonNull AppCompatEditText tvPhone,
      @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.address = address;
    this.createdDate = createdDate;
    this.deleteBtn = deleteBtn;
    this.dialogProgressBar = dialogProgressBar;
    this.id = id;
    this.name = name;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneNumber = phoneNumber;
    this.route = route;
    this.spinner = spinner;
    this.stoppage = stoppage;
    this.stoppageSpinner = stoppageSpinner;
    this.textView7 = textView7;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogRegisteredUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, and attaching happens afterwards
   * through addView. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static DialogRegisteredUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root itself. With true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_registered_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty required children. The root is cast to LinearLayout only after all of them are
   * found, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static DialogRegisteredUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if address exists but createdDate does not, the block exits with id equal to
      // R.id.createdDate and no later lookups run.
      id = R.id.address;
      // findChildViewById is generic and takes its result type from this declaration. A view of
      // another class under this id therefore throws a ClassCastException here instead of breaking
      // out.
      CardView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.createdDate;
      CardView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dialog_progress_bar;
      RelativeLayout dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.id;
      CardView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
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

      id = R.id.phoneCode;
      MaterialTextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      LinearLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.route;
      CardView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stoppage;
      CardView stoppage = ViewBindings.findChildViewById(rootView, id);
      if (stoppage == null) {
        break missingId;
      }

      id = R.id.stoppageSpinner;
      Spinner stoppageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stoppageSpinner == null) {
        break missingId;
      }

      id = R.id.textView7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatEditText tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which meets the constructor's
      // non-null contract.
      return new DialogRegisteredUserBinding((LinearLayout) rootView, address, createdDate,
          deleteBtn, dialogProgressBar, id_, name, phone, phoneCode, phoneNumber, route, spinner,
          stoppage, stoppageSpinner, textView7, tvAddress, tvDate, tvId, tvName, tvPhone,
          updateBtn);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // points to the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

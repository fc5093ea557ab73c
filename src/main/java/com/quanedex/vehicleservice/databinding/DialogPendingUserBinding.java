/*
 * Gives typed access to every view of the pending-user dialog layout, so callers never look views
 * up by id themselves. Both inflate overloads build the view tree from
 * R.layout.dialog_pending_user and pass its root to bind. bind resolves all eighteen required
 * children in a fixed order and calls the private constructor only when every one was found.
 * Otherwise it throws and names the first id it could not find. All fields are final, so an
 * instance keeps the same view references for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPendingUserBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as LinearLayout because bind casts it so. This is what
   * getRoot hands out, and it is the view a caller attaches to a window or parent, not any of the
   * children below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final CardView address;

  @NonNull
  public final CardView createdDate;

  @NonNull
  public final MaterialButton declineBtn;

  /**
   * Typed as a RelativeLayout rather than a progress widget, so showing or hiding the progress
   * indicator means changing this container's visibility.
   */
  @NonNull
  public final RelativeLayout dialogProgressBar;

  /**
   * Shares its name with the int local in bind, which is why bind stores this view in a local
   * called id_.
   */
  @NonNull
  public final CardView id;

  @NonNull
  public final CardView name;

  @NonNull
  public final CardView phone;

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
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvId;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  /**
   * Private, so bind is the only way in and every instance has already passed its null checks; no
   * check is repeated here.
   */
  private DialogPendingUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull CardView address,
      @NonNull CardView createdDate, @NonNull MaterialButton declineBtn,
      @NonNull RelativeLayout dialogProgressBar, @NonNull CardView id, @NonNull CardView name,
      @NonNull CardView phone, @NonNull CardView route, @NonNull Spinner spinner,
      @NonNull CardView stoppage, @NonNull Spinner stoppageSpinner,
      @NonNull MaterialTextView textView7, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvId,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPhone) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.address = address;
    this.createdDate = createdDate;
    this.declineBtn = declineBtn;
    this.dialogProgressBar = dialogProgressBar;
    this.id = id;
    this.name = name;
    this.phone = phone;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the root
    // gets no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters for the
    // root; attaching is always deferred to the explicit addView below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pending_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child is reported only after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPendingUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    // Every lookup that fails breaks out of this block, which skips the return and falls through
    // to the exception. At that point id still holds the id of the view that failed.
    missingId: {
      id = R.id.acceptBtn;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself.
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.address;
      CardView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.createdDate;
      CardView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      MaterialButton declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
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
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      MaterialTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      // Reached only after all eighteen lookups succeeded. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new DialogPendingUserBinding((LinearLayout) rootView, acceptBtn, address, createdDate,
          declineBtn, dialogProgressBar, id_, name, phone, route, spinner, stoppage, stoppageSpinner,
          textView7, tvAddress, tvDate, tvId, tvName, tvPhone);
    }
    // Lookups run in the order written, so if both spinner and tv_phone are absent, the spinner
    // lookup fails first. getResourceName then turns its id into a name such as
    // com.quanedex.vehicleservice:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a mismatched layout must catch NullPointerException, because
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the registered-driver dialog layout onto twenty typed, final view fields rooted in a
 * LinearLayout. The inflate overloads build the tree from R.layout.dialog_registered_driver and
 * pass it to bind. bind looks up each child in a fixed order, builds the binding only when all
 * twenty are present, and otherwise throws with the first missing id. Unlike a read-only detail
 * layout, the id, name, phone and address value fields are edit texts, while the date stays a text
 * view.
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

public final class DialogRegisteredDriverBinding implements ViewBinding {
  /**
   * The layout's root, narrowed to LinearLayout; getRoot returns it for attaching the whole dialog
   * content.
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
   * The int local in bind is also called id, so bind keeps this view in id_ until it reaches the
   * constructor.
   */
  @NonNull
  public final CardView id;

  @NonNull
  public final CardView name;

  @NonNull
  public final CardView phone;

  /**
   * phoneCode and phoneNumber are separate views, so code and number are reached through different
   * fields.
   */
  @NonNull
  public final MaterialTextView phoneCode;

  @NonNull
  public final LinearLayout phoneNumber;

  /**
   * A RelativeLayout, so the progress indicator is controlled by this container's visibility.
   */
  @NonNull
  public final RelativeLayout progressBar;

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

  /**
   * The id, name, phone and address fields below are AppCompatEditText, so their getText returns
   * an Editable holding what the user typed. tvDate, by contrast, is a MaterialTextView.
   */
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
   * Private, and reached only from bind after all twenty lookups returned non-null views.
   */
  private DialogRegisteredDriverBinding(@NonNull LinearLayout rootView,
      @NonNull CardView address, @NonNull CardView createdDate, @NonNull MaterialButton deleteBtn,
      @NonNull CardView id, @NonNull CardView name, @NonNull CardView phone,
      @NonNull MaterialTextView phoneCode, @NonNull LinearLayout phoneNumber,
      @NonNull RelativeLayout progressBar, @NonNull CardView route, @NonNull Spinner spinner,
      @NonNull CardView stoppage, @NonNull Spinner stoppageSpinner,
      @NonNull MaterialTextView textView7, @NonNull AppCompatEditText tvAddress,
      @NonNull MaterialTextView tvDate, @NonNull AppCompatEditText tvId,
      @NonNull AppCompatEditText tvName, @NonNull AppCompatEditText tvPhone,
      @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.address = address;
    this.createdDate = createdDate;
    this.deleteBtn = deleteBtn;
    this.id = id;
    this.name = name;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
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

  @NonNull
  public static DialogRegisteredDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisteredDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only derives the root's layout parameters;
    // attaching is done by the explicit addView that follows. That addView throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_registered_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisteredDriverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    // On any failed lookup, control breaks out of this block past the return to the exception
    // code, with id holding the id that was being looked up.
    missingId: {
      id = R.id.address;
      // findChildViewById searches beneath rootView; the root itself is never matched.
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

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // The declared type must match the widget in the layout; an edit text here is required for
      // the Editable access callers rely on.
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

      // Reached only when all twenty views were found. The cast throws ClassCastException unless
      // the layout root is a LinearLayout.
      return new DialogRegisteredDriverBinding((LinearLayout) rootView, address, createdDate,
          deleteBtn, id_, name, phone, phoneCode, phoneNumber, progressBar, route, spinner, stoppage,
          stoppageSpinner, textView7, tvAddress, tvDate, tvId, tvName, tvPhone, updateBtn);
    }
    // Lookups follow the order above, so with both phoneCode and updateBtn absent, phoneCode is
    // hit first and the name resolves to com.quanedex.vehicleservice:id/phoneCode.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so catching code
    // must handle that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

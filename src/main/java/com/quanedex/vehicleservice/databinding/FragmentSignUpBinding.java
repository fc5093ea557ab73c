/*
 * Binds the sign-up form layout, rooted in a LinearLayout, to typed references for its twenty-two
 * required child views. These are a button, a picker, six cards, six edit fields, six input
 * layouts, a progress overlay and a text view. inflate builds the tree and delegates to bind. bind
 * looks up every child by id in field-name order and stops at the first one that is missing. The
 * holder is created only after every lookup succeeds, so every public field is non-null for the
 * life of the object. The error thrown on failure names exactly one id, the first one that was
 * absent.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialCardView cvAddress;

  @NonNull
  public final MaterialCardView cvEmployeeId;

  @NonNull
  public final MaterialCardView cvFullName;

  @NonNull
  public final MaterialCardView cvPassword;

  @NonNull
  public final MaterialCardView cvPhoneNumber;

  @NonNull
  public final MaterialCardView cvVerifyPassword;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmployeeId;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etVerifyPassword;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilEmployeeId;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilVerifyPassword;

  @NonNull
  public final MaterialTextView tvAlreadyAccount;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * parameter order must match the call at the end of bind, because most arguments share a type
   * and would not be caught if swapped.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSignUp,
      @NonNull CountryCodePicker ccp, @NonNull MaterialCardView cvAddress,
      @NonNull MaterialCardView cvEmployeeId, @NonNull MaterialCardView cvFullName,
      @NonNull MaterialCardView cvPassword, @NonNull MaterialCardView cvPhoneNumber,
      @NonNull MaterialCardView cvVerifyPassword, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etEmployeeId, @NonNull TextInputEditText etNickname,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhoneNumber,
      @NonNull TextInputEditText etVerifyPassword, @NonNull RelativeLayout progressBar,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilEmployeeId,
      @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextInputLayout tilVerifyPassword,
      @NonNull MaterialTextView tvAlreadyAccount) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.cvAddress = cvAddress;
    this.cvEmployeeId = cvEmployeeId;
    this.cvFullName = cvFullName;
    this.cvPassword = cvPassword;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvVerifyPassword = cvVerifyPassword;
    this.etAddress = etAddress;
    this.etEmployeeId = etEmployeeId;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyPassword = etVerifyPassword;
    this.progressBar = progressBar;
    this.tilAddress = tilAddress;
    this.tilEmployeeId = tilEmployeeId;
    this.tilFullName = tilFullName;
    this.tilPassword = tilPassword;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilVerifyPassword = tilVerifyPassword;
    this.tvAlreadyAccount = tvAlreadyAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container supplies layout params; the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind sees the same root either way. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order and the first null aborts the rest. For example, if both
      // ccp and et_password are missing, the message names only ccp.
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so a view nested deep inside a card is
      // still found, but the root view itself is never matched.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cv_address;
      MaterialCardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_employeeId;
      MaterialCardView cvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployeeId == null) {
        break missingId;
      }

      id = R.id.cv_fullName;
      MaterialCardView cvFullName = ViewBindings.findChildViewById(rootView, id);
      if (cvFullName == null) {
        break missingId;
      }

      id = R.id.cv_password;
      MaterialCardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.cv_phone_number;
      MaterialCardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cv_verify_password;
      MaterialCardView cvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyPassword == null) {
        break missingId;
      }

      // The edit fields are found by their own ids, not through the input layouts or cards around
      // them, so each one needs its own id in the tree.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_employeeId;
      TextInputEditText etEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      TextInputEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      // When an id appears more than once in the tree, findChildViewById returns the match under
      // the earliest child, so only that copy is bound.
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The input layouts are checked only after all edit fields and the progress overlay were
      // found, so a missing input layout is reported only when nothing earlier failed.
      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_employeeId;
      TextInputLayout tilEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tilEmployeeId == null) {
        break missingId;
      }

      id = R.id.til_fullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.til_verify_password;
      TextInputLayout tilVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilVerifyPassword == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all twenty-two lookups
      // returned non-null.
      id = R.id.tv_already_account;
      MaterialTextView tvAlreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyAccount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentSignUpBinding((LinearLayout) rootView, btnSignUp, ccp, cvAddress,
          cvEmployeeId, cvFullName, cvPassword, cvPhoneNumber, cvVerifyPassword, etAddress,
          etEmployeeId, etNickname, etPassword, etPhoneNumber, etVerifyPassword, progressBar,
          tilAddress, tilEmployeeId, tilFullName, tilPassword, tilPhoneNumber, tilVerifyPassword,
          tvAlreadyAccount);
    }
    // id still holds the failed lookup, so getResourceName yields a name such as
    // package:id/til_password when that input layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

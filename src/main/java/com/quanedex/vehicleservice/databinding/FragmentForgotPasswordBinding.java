/*
 * Binds the forgot-password layout to eight typed view fields, including a CountryCodePicker, so
 * callers use them without their own id lookups. The inflate methods inflate
 * fragment_forgot_password and pass its root to bind. bind looks up each view by id in field order
 * and either builds the binding with all of them or throws, naming the first id it could not find.
 * Fields are final and set once, so a returned instance never holds a null view.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Comes from the com.hbb20 library rather than the platform or Material, so its methods are that
   * library's.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialCardView cvEmail;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final MaterialTextView helpText1;

  @NonNull
  public final MaterialTextView helpText2;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull CountryCodePicker ccp,
      @NonNull MaterialCardView cvEmail, @NonNull TextInputEditText etPhoneNumber,
      @NonNull MaterialTextView helpText1, @NonNull MaterialTextView helpText2,
      @NonNull RelativeLayout progressBar, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ccp = ccp;
    this.cvEmail = cvEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.helpText1 = helpText1;
    this.helpText2 = helpText2;
    this.progressBar = progressBar;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root; a given parent only
    // supplies layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast to one when the binding is built.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves id on that view; for example, a
      // layout without help_text2 fails with that name after the first five views were found.
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cv_email;
      MaterialCardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.help_text1;
      MaterialTextView helpText1 = ViewBindings.findChildViewById(rootView, id);
      if (helpText1 == null) {
        break missingId;
      }

      id = R.id.help_text2;
      MaterialTextView helpText2 = ViewBindings.findChildViewById(rootView, id);
      if (helpText2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, btnSend, ccp, cvEmail,
          etPhoneNumber, helpText1, helpText2, progressBar, tilPhoneNumber);
    }
    // Resolves the id to its resource name for the message; the NullPointerException below goes to
    // the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

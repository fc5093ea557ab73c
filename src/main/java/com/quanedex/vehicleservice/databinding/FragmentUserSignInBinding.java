/*
 * Binds the views of the fragment_user_sign_in layout to typed fields, with a RelativeLayout as
 * root. inflate builds the tree and hands it to bind. bind fetches twelve child views by ID in
 * turn and only then constructs the object, so every field is set and non-null. The first absent
 * ID ends the lookup with a NullPointerException that names it.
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
public final class FragmentUserSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;
  /**
   * The buttons and tvForgotPassword are only exposed here; click handling is attached by whoever
   * holds the binding.
   */
  @NonNull
  public final MaterialButton btnSignIn;
  @NonNull
  public final MaterialButton btnSignUp;
  @NonNull
  public final CountryCodePicker ccp;
  @NonNull
  public final MaterialCardView cvEmail;
  @NonNull
  public final MaterialCardView cvPassword;
  @NonNull
  public final TextInputEditText etPassword;
  @NonNull
  public final TextInputEditText etPhoneNumber;
  @NonNull
  public final RelativeLayout progressBar;
  /**
   * textView and tvForgotPassword are MaterialTextView, so the layout must use that class or a
   * subclass at these IDs, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView textView;
  @NonNull
  public final TextInputLayout tilPassword;
  @NonNull
  public final TextInputLayout tilPhoneNumber;
  @NonNull
  public final MaterialTextView tvForgotPassword;
  /**
   * Private: bind is the sole caller and passes only non-null views.
   */
  private FragmentUserSignInBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSignIn, @NonNull MaterialButton btnSignUp, @NonNull CountryCodePicker ccp, @NonNull MaterialCardView cvEmail, @NonNull MaterialCardView cvPassword, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhoneNumber, @NonNull RelativeLayout progressBar, @NonNull MaterialTextView textView, @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhoneNumber, @NonNull MaterialTextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.cvEmail = cvEmail;
    this.cvPassword = cvPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tilPassword = tilPassword;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvForgotPassword = tvForgotPassword;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static FragmentUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false returns the layout root itself; passing
    // true would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_user_sign_in, parent, false);
    // Adding the view after inflating has the same effect as attachToRoot true but keeps the
    // returned view as the layout's root; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSignInBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, and still holds it after a failed lookup so the error message
    // can use it.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      // Each lookup searches rootView's descendants, and the whole bind stops at the first null;
      // if btn_sign_in is absent, for example, no other ID is tried.
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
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
      id = R.id.cv_password;
      MaterialCardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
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
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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
      id = R.id.tv_forgot_password;
      MaterialTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }
      // All twelve views were found; the root cast requires a RelativeLayout at the top of the
      // tree.
      return new FragmentUserSignInBinding((RelativeLayout) rootView, btnSignIn, btnSignUp, ccp, cvEmail, cvPassword, etPassword, etPhoneNumber, progressBar, textView, tilPassword, tilPhoneNumber, tvForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so a missing forgot-password view gives a
    // message ending in id/tv_forgot_password.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_admin_sign_in layout: email and password entries, each with a
 * MaterialCardView, a TextInputLayout and a TextInputEditText, plus a sign-in button, a
 * MaterialTextView and the RelativeLayout under id progress_bar. inflate builds the tree and hands
 * it to bind, which resolves all nine children in a fixed order. The first absent one aborts with
 * a NullPointerException naming its id, so a constructed binding has no null fields.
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
public final class FragmentAdminSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final MaterialButton btnSignIn;
  @NonNull
  public final MaterialCardView cvEmail;
  @NonNull
  public final MaterialCardView cvPassword;
  @NonNull
  public final TextInputEditText etEmail;
  @NonNull
  public final TextInputEditText etPassword;
  /**
   * A RelativeLayout under the id progress_bar rather than a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final MaterialTextView textView;
  @NonNull
  public final TextInputLayout tilEmail;
  @NonNull
  public final TextInputLayout tilPassword;
  /**
   * Private; bind is the only caller, and only after all nine lookups succeed.
   */
  private FragmentAdminSignInBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSignIn, @NonNull MaterialCardView cvEmail, @NonNull MaterialCardView cvPassword, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword, @NonNull RelativeLayout progressBar, @NonNull MaterialTextView textView, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.cvEmail = cvEmail;
    this.cvPassword = cvPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static FragmentAdminSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs. When attachToParent
    // is true, addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_admin_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminSignInBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_sign_in, cv_email, cv_password, et_email, et_password, progress_bar,
    // textView, til_email, til_password. For example, with only til_email absent, the first seven
    // pass, id is R.id.til_email, and til_password is never checked.
    missingId: {
      id = R.id.btn_sign_in;
      // findChildViewById searches beneath rootView, so each id must belong to a descendant, not
      // to the root.
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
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
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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
      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }
      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }
      // The cast needs the inflated root to be a RelativeLayout.
      return new FragmentAdminSignInBinding((RelativeLayout) rootView, btnSignIn, cvEmail, cvPassword, etEmail, etPassword, progressBar, textView, tilEmail, tilPassword);
    }
    // getResourceName turns the int back into a package:id/name string, for example one ending in
    // id/til_email for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

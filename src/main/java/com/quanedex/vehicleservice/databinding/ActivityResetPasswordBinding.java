/*
 * Binds the activity_reset_password layout: two password entries, each with a MaterialCardView, a
 * TextInputLayout and a TextInputEditText, plus a reset button, a MaterialTextView and the
 * RelativeLayout under id progress_bar. inflate builds the tree and hands it to bind. bind finds
 * all nine children by id in a fixed order and throws a NullPointerException naming the first one
 * missing.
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
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final MaterialCardView cvPassword;
  @NonNull
  public final MaterialCardView cvVerifyPassword;
  /**
   * The TextInputEditText fields hold the entered text. The TextInputLayout fields tilPassword and
   * tilVerifyPassword are separate views, bound by their own ids.
   */
  @NonNull
  public final TextInputEditText etPassword;
  @NonNull
  public final TextInputEditText etVerifyPassword;
  /**
   * A RelativeLayout under the id progress_bar, not a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final MaterialButton resetPassword;
  @NonNull
  public final MaterialTextView textView2;
  @NonNull
  public final TextInputLayout tilPassword;
  @NonNull
  public final TextInputLayout tilVerifyPassword;
  /**
   * Private; instances come only from bind, after all nine lookups return non-null views.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cvPassword, @NonNull MaterialCardView cvVerifyPassword, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etVerifyPassword, @NonNull RelativeLayout progressBar, @NonNull MaterialButton resetPassword, @NonNull MaterialTextView textView2, @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilVerifyPassword) {
    this.rootView = rootView;
    this.cvPassword = cvPassword;
    this.cvVerifyPassword = cvVerifyPassword;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.textView2 = textView2;
    this.tilPassword = tilPassword;
    this.tilVerifyPassword = tilVerifyPassword;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added by addView. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's field order, with snake_case ids mapping to camelCase
    // fields (cv_password to cvPassword). The search stops at the first null, so a layout lacking
    // both et_password and til_password reports et_password.
    missingId: {
      id = R.id.cv_password;
      MaterialCardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }
      id = R.id.cv_verify_password;
      MaterialCardView cvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyPassword == null) {
        break missingId;
      }
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.et_verify_password;
      TextInputEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      // Ids in R are shared across layouts, but this lookup only searches under this root, so
      // another layout's progress_bar is never picked up.
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.resetPassword;
      MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }
      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }
      id = R.id.til_verify_password;
      TextInputLayout tilVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilVerifyPassword == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, cvPassword, cvVerifyPassword, etPassword, etVerifyPassword, progressBar, resetPassword, textView2, tilPassword, tilVerifyPassword);
    }
    // Reached only through a break. id then still holds the failed lookup's id, which is turned
    // into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

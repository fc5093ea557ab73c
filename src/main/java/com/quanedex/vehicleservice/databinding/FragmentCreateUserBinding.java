/*
 * Binds the create-user form layout to typed references to its views. The `inflate` methods build
 * the view tree from `R.layout.fragment_create_user` and pass its root to `bind`. `bind` looks up
 * every required descendant by id and constructs the holder only when all of them exist. Callers
 * then read the public final fields and hand `getRoot()` to the host, and the object keeps no
 * other state. If any id is absent from the tree, `bind` throws a `NullPointerException` that
 * names that id, so no half-filled binding is ever returned.
 */
package com.quanedex.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class FragmentCreateUserBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through `getRoot`; `bind`
   * casts it to `LinearLayout`, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateUser;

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
  public final MaterialCardView cvRoute;

  @NonNull
  public final MaterialCardView cvStoppage;

  @NonNull
  public final MaterialCardView cvVerifyPassword;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmployeeId;

  /**
   * Looked up under `et_nickname`; no wrapper or card field shares that name, so its surrounding
   * `TextInputLayout` or card, if any, is reached only through fields named otherwise.
   */
  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etVerifyPassword;

  /**
   * Despite the name this is a `RelativeLayout`, not a `ProgressBar`, so showing or hiding it is
   * done through its visibility as a container.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView routeText;

  /**
   * Bound from the plain id `spinner`; the field name does not say which card holds it, so check
   * the layout before relying on its position.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner stoppageSpinner;

  @NonNull
  public final TextView stoppageText;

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

  private FragmentCreateUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateUser, @NonNull CountryCodePicker ccp,
      @NonNull MaterialCardView cvAddress, @NonNull MaterialCardView cvEmployeeId,
      @NonNull MaterialCardView cvFullName, @NonNull MaterialCardView cvPassword,
      @NonNull MaterialCardView cvPhoneNumber, @NonNull MaterialCardView cvRoute,
      @NonNull MaterialCardView cvStoppage, @NonNull MaterialCardView cvVerifyPassword,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etEmployeeId,
      @NonNull TextInputEditText etNickname, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputEditText etVerifyPassword,
      @NonNull RelativeLayout progressBar, @NonNull TextView routeText, @NonNull Spinner spinner,
      @NonNull Spinner stoppageSpinner, @NonNull TextView stoppageText,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilEmployeeId,
      @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextInputLayout tilVerifyPassword) {
    this.rootView = rootView;
    this.btnCreateUser = btnCreateUser;
    this.ccp = ccp;
    this.cvAddress = cvAddress;
    this.cvEmployeeId = cvEmployeeId;
    this.cvFullName = cvFullName;
    this.cvPassword = cvPassword;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvRoute = cvRoute;
    this.cvStoppage = cvStoppage;
    this.cvVerifyPassword = cvVerifyPassword;
    this.etAddress = etAddress;
    this.etEmployeeId = etEmployeeId;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyPassword = etVerifyPassword;
    this.progressBar = progressBar;
    this.routeText = routeText;
    this.spinner = spinner;
    this.stoppageSpinner = stoppageSpinner;
    this.stoppageText = stoppageText;
    this.tilAddress = tilAddress;
    this.tilEmployeeId = tilEmployeeId;
    this.tilFullName = tilFullName;
    this.tilPassword = tilPassword;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilVerifyPassword = tilVerifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so layout
    // attributes on the root element are not applied until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because with true the inflater would return the parent
    // instead of the layout root, and `bind` needs the layout root; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_create_user, parent, false);
    // A caller passing true must also pass a non-null parent, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw at the end.
    missingId: {
      id = R.id.btn_create_user;
      // The lookup searches the descendants of `rootView`, and the found view is cast to the
      // variable's type; a view with this id but another class fails with `ClassCastException`
      // rather than reaching the null check.
      MaterialButton btnCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateUser == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. For example, if both
      // `cv_route` and `spinner` were missing, the error would name only `cv_route`.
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

      id = R.id.cv_route;
      MaterialCardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.cv_stoppage;
      MaterialCardView cvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (cvStoppage == null) {
        break missingId;
      }

      id = R.id.cv_verify_password;
      MaterialCardView cvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyPassword == null) {
        break missingId;
      }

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

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.routeText;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stoppageSpinner;
      Spinner stoppageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stoppageSpinner == null) {
        break missingId;
      }

      id = R.id.stoppageText;
      TextView stoppageText = ViewBindings.findChildViewById(rootView, id);
      if (stoppageText == null) {
        break missingId;
      }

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

      // Reached only when all twenty-seven lookups succeeded; the cast requires the root itself to
      // be a `LinearLayout`.
      return new FragmentCreateUserBinding((LinearLayout) rootView, btnCreateUser, ccp, cvAddress,
          cvEmployeeId, cvFullName, cvPassword, cvPhoneNumber, cvRoute, cvStoppage, cvVerifyPassword,
          etAddress, etEmployeeId, etNickname, etPassword, etPhoneNumber, etVerifyPassword,
          progressBar, routeText, spinner, stoppageSpinner, stoppageText, tilAddress, tilEmployeeId,
          tilFullName, tilPassword, tilPhoneNumber, tilVerifyPassword);
    }
    // `getResourceName` turns the numeric id into its full resource name, such as
    // `com.quanedex.vehicleservice:id/til_address`, so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the method's `@NonNull` result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

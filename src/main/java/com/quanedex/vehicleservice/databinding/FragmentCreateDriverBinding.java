/*
 * Gives typed access to the views of the fragment_create_driver layout. Either inflate overload
 * builds the view tree and passes it to bind, which can also be called directly on a tree inflated
 * elsewhere. bind looks up twenty-four child views by resource ID in a fixed order, and only when
 * every one is found does it call the private constructor, so each public field is non-null for
 * the life of the object. The first ID not found stops the lookup and is reported by name in a
 * NullPointerException. getRoot returns the outer LinearLayout that holds them all.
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
/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing which layout it wraps.
 */
public final class FragmentCreateDriverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows to LinearLayout to
   * match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * The view fields are public and final: callers read the views directly, and none can be swapped
   * after construction.
   */
  @NonNull
  public final MaterialButton btnCreateDriver;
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
  /**
   * Typed as a RelativeLayout because that is the view under this ID, so showing or hiding it acts
   * on that whole container rather than on a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final TextView routeText;
  @NonNull
  public final Spinner spinner;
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
  /**
   * Private so that bind is the only way in; it stores the views it is given without checking them
   * and relies on bind having already rejected nulls.
   */
  private FragmentCreateDriverBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCreateDriver, @NonNull CountryCodePicker ccp, @NonNull MaterialCardView cvAddress, @NonNull MaterialCardView cvEmployeeId, @NonNull MaterialCardView cvFullName, @NonNull MaterialCardView cvPassword, @NonNull MaterialCardView cvPhoneNumber, @NonNull MaterialCardView cvRoute, @NonNull MaterialCardView cvVerifyPassword, @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etEmployeeId, @NonNull TextInputEditText etNickname, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputEditText etVerifyPassword, @NonNull RelativeLayout progressBar, @NonNull TextView routeText, @NonNull Spinner spinner, @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilEmployeeId, @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhoneNumber, @NonNull TextInputLayout tilVerifyPassword) {
    this.rootView = rootView;
    this.btnCreateDriver = btnCreateDriver;
    this.ccp = ccp;
    this.cvAddress = cvAddress;
    this.cvEmployeeId = cvEmployeeId;
    this.cvFullName = cvFullName;
    this.cvPassword = cvPassword;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvRoute = cvRoute;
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
  /**
   * With no parent, the layout's root gets no LayoutParams from one, so the caller must attach and
   * size the returned view itself.
   */
  @NonNull
  public static FragmentCreateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with null, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCreateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the generated LayoutParams match its type, but attachToRoot stays
    // false so inflate returns the layout's root and not the parent, which bind could not cast;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all twenty-four IDs, whether it was
   * inflated by the methods above or by a fragment's own inflation.
   */
  @NonNull
  public static FragmentCreateDriverBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Labeled block: each break jumps past the constructor call to the error path below and skips
    // the remaining lookups.
    missingId: {
      id = R.id.btn_create_driver;
      // findChildViewById searches the descendants of rootView; the result is cast to the declared
      // type, so a view with this ID but another class fails with a ClassCastException instead of
      // returning null.
      MaterialButton btnCreateDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDriver == null) {
        break missingId;
      }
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
      // Reached only when every lookup has succeeded. The cast requires the root itself to be a
      // LinearLayout, and any other root type throws a ClassCastException here.
      return new FragmentCreateDriverBinding((LinearLayout) rootView, btnCreateDriver, ccp, cvAddress, cvEmployeeId, cvFullName, cvPassword, cvPhoneNumber, cvRoute, cvVerifyPassword, etAddress, etEmployeeId, etNickname, etPassword, etPhoneNumber, etVerifyPassword, progressBar, routeText, spinner, tilAddress, tilEmployeeId, tilFullName, tilPassword, tilPhoneNumber, tilVerifyPassword);
    }
    // getResourceName gives the readable package:type/entry form, so a missing country code picker
    // yields a name ending in id/ccp.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is named, so a layout that lacks several views
    // needs repeated runs to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

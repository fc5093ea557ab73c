/*
 * Binds the activity_otp_verify layout: a RelativeLayout root with a verify button, six EditText
 * fields etC1 to etC6, an image, the RelativeLayout under id progress_bar, and several TextViews
 * including tvMobile and tvResendBtn. inflate builds the tree and passes it to bind, which
 * resolves all fourteen children in a fixed order. The first absent id aborts with a
 * NullPointerException naming it, so a constructed binding never holds a null field.
 */
package com.quanedex.vehicleservice.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final MaterialButton btnVerify;
  /**
   * etC1 to etC6 are six separate EditText views, each resolved and checked on its own in bind.
   */
  @NonNull
  public final EditText etC1;
  @NonNull
  public final EditText etC2;
  @NonNull
  public final EditText etC3;
  @NonNull
  public final EditText etC4;
  @NonNull
  public final EditText etC5;
  @NonNull
  public final EditText etC6;
  @NonNull
  public final ImageView imageView2;
  /**
   * progressBar is a RelativeLayout, matching the id progress_bar, not a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView tvMobile;
  @NonNull
  public final TextView tvResendBtn;
  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityOtpVerifyBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnVerify, @NonNull EditText etC1, @NonNull EditText etC2, @NonNull EditText etC3, @NonNull EditText etC4, @NonNull EditText etC5, @NonNull EditText etC6, @NonNull ImageView imageView2, @NonNull RelativeLayout progressBar, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView tvMobile, @NonNull TextView tvResendBtn) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etC1 = etC1;
    this.etC2 = etC2;
    this.etC3 = etC3;
    this.etC4 = etC4;
    this.etC5 = etC5;
    this.etC6 = etC6;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.tvMobile = tvMobile;
    this.tvResendBtn = tvResendBtn;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs. Attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching, so a break leaves id on the view that
    // failed. With etC4 absent, etC1 to etC3 pass, id is R.id.etC4, and later ids are never
    // checked.
    missingId: {
      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }
      id = R.id.etC1;
      EditText etC1 = ViewBindings.findChildViewById(rootView, id);
      if (etC1 == null) {
        break missingId;
      }
      id = R.id.etC2;
      EditText etC2 = ViewBindings.findChildViewById(rootView, id);
      if (etC2 == null) {
        break missingId;
      }
      id = R.id.etC3;
      EditText etC3 = ViewBindings.findChildViewById(rootView, id);
      if (etC3 == null) {
        break missingId;
      }
      id = R.id.etC4;
      EditText etC4 = ViewBindings.findChildViewById(rootView, id);
      if (etC4 == null) {
        break missingId;
      }
      id = R.id.etC5;
      EditText etC5 = ViewBindings.findChildViewById(rootView, id);
      if (etC5 == null) {
        break missingId;
      }
      id = R.id.etC6;
      EditText etC6 = ViewBindings.findChildViewById(rootView, id);
      if (etC6 == null) {
        break missingId;
      }
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }
      id = R.id.tvResendBtn;
      TextView tvResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResendBtn == null) {
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityOtpVerifyBinding((RelativeLayout) rootView, btnVerify, etC1, etC2, etC3, etC4, etC5, etC6, imageView2, progressBar, textView4, textView5, textView7, tvMobile, tvResendBtn);
    }
    // getResourceName turns the int back into a package:id/name string, for example one ending in
    // id/etC4 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the activity_driver layout's views: a status layout and text, an end
 * button, the RelativeLayout kept under the id progress_bar, a ProgressBar and a Toolbar. inflate
 * builds the tree and passes it to bind. bind resolves each of the six children by id in a fixed
 * order and builds the binding only when all are found.
 */
package com.quanedex.vehicleservice.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanedex.vehicleservice.R;
import com.google.android.material.button.MaterialButton;
public final class ActivityDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final LinearLayout driverStatusLayout;
  @NonNull
  public final TextView driverStatusTextView;
  @NonNull
  public final MaterialButton endButton;
  /**
   * Under the field name progressBar this is a RelativeLayout with id progress_bar; the actual
   * ProgressBar widget is textProgressbar.
   */
  @NonNull
  public final RelativeLayout progressBar;
  @NonNull
  public final ProgressBar textProgressbar;
  @NonNull
  public final Toolbar toolbar;
  private ActivityDriverBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout driverStatusLayout, @NonNull TextView driverStatusTextView, @NonNull MaterialButton endButton, @NonNull RelativeLayout progressBar, @NonNull ProgressBar textProgressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.driverStatusLayout = driverStatusLayout;
    this.driverStatusTextView = driverStatusTextView;
    this.endButton = endButton;
    this.progressBar = progressBar;
    this.textProgressbar = textProgressbar;
    this.toolbar = toolbar;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. When attachToParent is true, the
    // root is attached by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If both endButton and toolbar
    // are missing, the exception names endButton's id.
    missingId: {
      id = R.id.driverStatusLayout;
      LinearLayout driverStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverStatusLayout == null) {
        break missingId;
      }
      id = R.id.driverStatusTextView;
      TextView driverStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverStatusTextView == null) {
        break missingId;
      }
      id = R.id.endButton;
      MaterialButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.textProgressbar;
      ProgressBar textProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (textProgressbar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityDriverBinding((RelativeLayout) rootView, driverStatusLayout, driverStatusTextView, endButton, progressBar, textProgressbar, toolbar);
    }
    // getResourceName turns the int id back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_splash layout: a LinearLayout root and three ImageViews, car1, car2 and car3.
 * inflate builds the tree and calls bind. bind finds each image by id in that order and throws a
 * NullPointerException naming the first missing one.
 */
package com.quanedex.vehicleservice.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanedex.vehicleservice.R;
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView car1;
  @NonNull
  public final ImageView car2;
  @NonNull
  public final ImageView car3;
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView car1, @NonNull ImageView car2, @NonNull ImageView car3) {
    this.rootView = rootView;
    this.car1 = car1;
    this.car2 = car2;
    this.car3 = car3;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, nothing attached, root returned as a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search. For example, with car2 absent, car1 passes, id
    // is left at R.id.car2 and car3 is never looked up.
    missingId: {
      id = R.id.car1;
      ImageView car1 = ViewBindings.findChildViewById(rootView, id);
      if (car1 == null) {
        break missingId;
      }
      id = R.id.car2;
      ImageView car2 = ViewBindings.findChildViewById(rootView, id);
      if (car2 == null) {
        break missingId;
      }
      id = R.id.car3;
      ImageView car3 = ViewBindings.findChildViewById(rootView, id);
      if (car3 == null) {
        break missingId;
      }
      return new ActivitySplashBinding((LinearLayout) rootView, car1, car2, car3);
    }
    // getResourceName maps the int id to a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

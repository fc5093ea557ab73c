/*
 * Maps a layout id and its root view to a data binding object, and handles only the
 * fragment_profile_admin layout.
 */
package com.quanedex.vehicleservice;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quanedex.vehicleservice.databinding.FragmentProfileAdminBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.RuntimeException;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_profile_admin) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root must carry exactly the tag layout/fragment_profile_admin_0. A tag of
      // layout/other_0 throws IllegalArgumentException naming it, a missing tag throws
      // RuntimeException, and any other layout id returns null.
      if ("layout/fragment_profile_admin_0".equals(tag)) {
        return new FragmentProfileAdminBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_profile_admin is invalid. Received: " + tag);
    }
    return null;
  }
}

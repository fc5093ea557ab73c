/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * by any registry here). Only the members the app's data-binding classes call, doing the real
 * work: mapping a layout's tagged views to binding slots and rebinding on the main thread.
 */
package androidx.databinding;

import android.view.View;

/** Makes the binding of a layout from its inflated root (generated per module). */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}

/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * by any registry here). Only the members the app's data-binding classes call, doing the real
 * work: mapping a layout's tagged views to binding slots and rebinding on the main thread.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * by any registry here). Only the members the app's data-binding classes call, doing the real
 * work: mapping a layout's tagged views to binding slots and rebinding on the main thread.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it changed, as the real adapter does. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Unlike the library, span-only changes are skipped.
        if (text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }
}

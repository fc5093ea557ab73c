/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * by any registry here). Only the members the app's data-binding classes call, doing the real
 * work: mapping a layout's tagged views to binding slots and rebinding on the main thread.
 */
package androidx.databinding;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Asks each module's mapper in turn. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    /**
     * Adds duplicates too; the library skips a mapper class it already holds.
     */
    public void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }
}

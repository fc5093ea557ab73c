/*
 * Lets a fragment declare its view binding as a delegated property. The viewBinding extension
 * wraps a factory. Each read reuses the cached binding while its root is still the fragment's
 * current view; otherwise it builds a new one and clears it when that view's lifecycle is
 * destroyed.
 */
package com.quanedex.vehicleservice.common.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Binds the fragment's view on first use and forgets the binding when that view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // This is an identity check, so a binding left over from an earlier view of the same
        // fragment is rebuilt rather than returned.
        binding?.let { if (it.root === thisRef.view) return it }
        // requireView throws if the fragment has no view, so read the property only while the view
        // exists.
        val viewBinding = viewBindingFactory(thisRef.requireView())
        binding = viewBinding
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return viewBinding
    }
}

/*
 * Empty marker class whose annotation records a single application root annotated with
 * HiltAndroidApp, so Hilt can find that root when it gathers roots together.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Root and originating root name the same class, so this root is its own origin.
 */
@AggregatedRoot(
    root = "com.quanedex.vehicleservice.HiltApplication",
    originatingRoot = "com.quanedex.vehicleservice.HiltApplication",
    originatingRootPackage = "com.quanedex.vehicleservice",
    originatingRootSimpleNames = "HiltApplication",
    rootPackage = "com.quanedex.vehicleservice",
    rootSimpleNames = "HiltApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_quanedex_vehicleservice_HiltApplication {
}

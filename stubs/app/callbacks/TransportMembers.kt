// Stand-in for the Firebase datatransport members the kind bags' library cases read under shrunk names:
// the served transport-runtime keeps them private or names them otherwise.
@file:JvmName("TransportMembers")
package app.callbacks

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

private fun <T> Any.privateField(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

internal fun ClientHealthMetricsStore.e(): Any? = loadClientMetrics()

internal fun ClientHealthMetricsStore.a() = resetClientMetrics()

internal fun EventStore.o(): Int = cleanUp()

internal fun EventStore.J(): Iterable<TransportContext> = loadActiveContexts()

internal val Uploader.i: ClientHealthMetricsStore
    get() = privateField("clientHealthMetricsStore")

internal val WorkInitializer.b: EventStore
    get() = privateField("store")

internal val WorkInitializer.c: WorkScheduler
    get() = privateField("scheduler")

internal fun WorkScheduler.a(context: TransportContext, attempt: Int) = schedule(context, attempt)

// The guard WorkInitializer runs its critical section under.
fun guardOf(initializer: WorkInitializer): SynchronizationGuard = initializer.privateField("guard")

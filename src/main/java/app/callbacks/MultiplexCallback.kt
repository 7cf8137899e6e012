/*
 * Routes many unrelated callback interfaces through one object: the constructor fixes an integer
 * tag and a target, and each interface method casts target to the type that method expects and
 * forwards to it. In then, accept, execute, onResult and construct the tag picks which branch and
 * target type apply, so a tag paired with the wrong target fails with a ClassCastException. The
 * other methods ignore the tag and assume one target type each. The class keeps no state of its
 * own beyond these two values; its effects all land on the target.
 */
package app.callbacks

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import accessibility.StickerEventListener

import ads.AngleDialogFragment

import cancellation.ExporterContext

import app.collage.CollageViewModel

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity
import com.sk.thumbnailmaker.activity.model.Advertise
import com.sk.thumbnailmaker.activity.model.ThumbBG
import com.sk.thumbnailmaker.adview.MyNativeView

import contentinfo.ColorPickListener
import contentinfo.LegacyContentInfoBuilder
import contentinfo.PlatformContentInfoBuilder
import contentinfo.ViewContentHelper

import coroutines.CompletionHandlerWrapper
import coroutines.DeferredJob

import app.design.DraftDesignViewModel

import functions.ResultConsumer
import functions.ValueConsumer

import futures.ColorPicker
import futures.LayoutListener

import gradient.GradientViewHolder

import app.imagepicker.ResultDispatcher

import inputmethod.InputContentInfoImpl

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable

import operations.CancellableOperation

import sqlite.ColorListAdapter
import sqlite.OpenHelperFactory

import sqlitecallback.OpenHelperCallback

import sqliteconfig.OpenHelperConfiguration

import sqliteframework.ColorPickerCallback

import app.thumbnail.ui2.ThumbnailViewModel

import androidx.appcompat.widget.AppCompatEditText

/**
 * Shared callback whose behaviour is picked by [tag] and applied to [target].
 */
class MultiplexCallback(
    val tag: Int,
    val target: Any?,
) : LayoutListener,
    SynchronizationGuard.CriticalSection<Any?>,
    StickerEventListener,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Continuation<Any?, Any?>,
    ObjectConstructor<Any?>,
    NativeAd.OnNativeAdLoadedListener,
    OpenHelperFactory,
    ExporterContext,
    ValueConsumer,
    ResultConsumer,
    Observer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy
{

    // Ignores the finished task and builds the continuation from target alone: with tag 9 the
    // target is a Callable whose returned Task is chained, and with any other tag the target is a
    // Runnable that runs before Tasks.e(null) is returned.
    override fun then(task: Task<Any?>): Any? {
        return when(tag) {
            9 -> (target as Callable<*>).call() as Task<*>
            else -> {
                (target as Runnable).run()
                Tasks.e(null)
            }
        }
    }

    // Tag 18 feeds a list to the DraftDesignViewModel's draftsData, and any other tag feeds a File
    // array to the ThumbnailViewModel's filesData; a null value is dropped, so neither holder
    // receives anything.
    override fun accept(value: Any?) {
        when(tag) {
            18 -> (target as DraftDesignViewModel).let { v ->
                val list = value as ArrayList<*>?
                if (list != null) {
                    v.draftsData.e(list)
                }
            }
            else -> (target as ThumbnailViewModel).let { v ->
                val files = value as Array<File>?
                if (files != null) {
                    v.filesData.e(files)
                }
            }
        }
    }

    // Moves the drag handle's bottom sheet to its next state and reports true, or false when no
    // behavior is attached. For example, collapsed (4) goes to expanded (3) when fit to contents
    // and to half expanded (6) otherwise, and expanded goes to collapsed or half expanded the same
    // way.
    override fun perform(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        val behavior: BottomSheetBehavior<*>? = handleView.sheetBehavior
        if (behavior != null) {
            // With fit-to-contents on, the half-expanded stop is skipped, so collapsed and
            // expanded toggle directly.
            val skipHalfExpanded = behavior.isFitToContents
            val state = behavior.state
            // Sheet states: 3 expanded, 4 collapsed, 6 half expanded.
            var nextState = 6
            var expandOrCollapse = 3
            if (state == 4) {
                if (skipHalfExpanded) {
                    nextState = expandOrCollapse
                }
            } else if (state == 3) {
                if (skipHalfExpanded) {
                    nextState = 4
                }
            } else {
                // Any other state, such as half expanded, ends at expanded when clickToExpand is
                // set and at collapsed when it is not.
                if (!handleView.clickToExpand) {
                    expandOrCollapse = 4
                }
                nextState = expandOrCollapse
            }
            behavior.state = nextState
            return true
        }
        return false
    }

    // Ignores the container and returns the stored target, so every request for this component
    // yields that same object.
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    // Registers FutureCancelHandler on the deferred so a normal result, failure or cancellation is
    // forwarded to the completer; the returned string only labels this attachment.
    override fun attachCompleter(completer: ColorPicker): Any {
        val deferred = target as DeferredJob
        val handler = FutureCancelHandler(completer, deferred)
        deferred.invokeOnCompletion(true, CompletionHandlerWrapper(1, handler))
        return "Deferred.asListenableFuture"
    }

    // Runs once the native component's provider is available and hands the provided component on
    // to the proxy, logging the event first.
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.a.b("Crashlytics native component now available.", null)
        proxy.b.set(provider.get())
    }

    // Tags 1 and 2 return the result of the store call; tag 3 and any other tag return null. The
    // fallback loops over every TransportContext yielded by the initializer and passes each one
    // with 1.
    override fun execute(): Any? {
        return when(tag) {
            1 -> (target as ClientHealthMetricsStore).e()
            2 -> (target as EventStore).o()
            3 -> {
                (target as Uploader).i.a()
                null
            }
            else -> {
                target as WorkInitializer
                for (transportContext in target.b.J() as Iterable<TransportContext>) {
                    target.c.a(transportContext, 1)
                }
                null
            }
        }
    }

    // Derives the radius as 11% of the corner size, truncated; for example 40f gives 4.4, stored
    // as 4. The update and redraw run only when this differs from the current value, so a repeated
    // size causes no extra redraw.
    fun onCornerSizeChange(cornerSize: Float) {
        target as MaterialButton
        val newShapeDrawableShapeRadius = (cornerSize * 0.11F).toInt()
        if (target.R_2 != newShapeDrawableShapeRadius) {
            target.R_2 = newShapeDrawableShapeRadius
            target.j()
            target.invalidate()
        }
    }

    // Tag 17 targets a CollageViewModel, tag 23 an AngleDialogFragment, and any other tag a
    // GradientViewHolder. A value and an error are handled independently, so both can be published
    // in one call; a null value is skipped, and the error travels as its toString text.
    override fun onResult(value: Any?, error: Throwable?) {
        when(tag) {
            17 -> (target as CollageViewModel).let { v ->
                val bg = value as ThumbBG?
                if (bg != null) {
                    v.backgroundData.e(bg)
                }
                if (error != null) {
                    v.errorData.e(error.toString())
                }
            }
            23 -> (target as AngleDialogFragment).let { v ->
                val advertise = value as Advertise?
                if (advertise != null) {
                    v.advertiseData.postValue(advertise)
                }
                if (error != null) {
                    v.errorData.postValue(error.toString())
                }
            }
            else -> (target as GradientViewHolder).let { v ->
                val bg = value as ThumbBG?
                if (bg != null) {
                    v.backgroundData.postValue(bg)
                }
                if (error != null) {
                    v.errorData.postValue(error.toString())
                }
            }
        }
    }

    // Tag 11 creates the instance through target's no-argument constructor; any other tag
    // allocates target's class through UnsafeAllocator. Every failure is rethrown as a
    // RuntimeException naming the constructor or type.
    override fun construct(): Any? = when(tag) {
        11 -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance(*arrayOf<Any>())
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e
                )
            } catch (e: InvocationTargetException) {
                // Reports the constructor's own thrown exception as the cause instead of the
                // reflection wrapper.
                throw RuntimeException(
                    ("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args"), e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
        else -> {
            // UnsafeAllocator creates the object without running any constructor, so field
            // initialisers in the class do not run.
            try {
                (target as Class<*>).let {
                    UnsafeAllocator.INSTANCE.newInstance(it)
                }
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + target + ". Registering an InstanceCreator"
                            + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
    }

    // Inserts content committed by an input method into the EditText target. From API 25, when the
    // lowest flag bit is set, read permission is requested first, and a failed request ends with
    // false. The result is true only when performReceiveContent returns null.
    fun onCommitContent(inputContentInfo: ResultDispatcher, flags: Int, opts: Bundle?): Boolean {
        val view = target as AppCompatEditText
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as InputContentInfoImpl).getInputContentInfo() as Parcelable
            // Copies opts into a new Bundle, or creates one when opts is null, so the caller's
            // bundle is not modified when the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = inputContentInfo.impl as InputContentInfoImpl
        // The clip carries the content's description and its content URI as the only item; the
        // link URI and extras are attached to the builder separately.
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ColorPickListener
        // API 31 and later use the platform builder; older versions fill the legacy builder's clip
        // and source fields directly, with the same source value 2.
        if (sdkInt >= 31) {
            builder = PlatformContentInfoBuilder(clip, 2)
        } else {
            val legacyBuilder = LegacyContentInfoBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clip
            legacyBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null
    }

    // Builds the open helper from target as the Context and the configuration's name and callback.
    // A null or empty name is rejected before anything is created.
    override fun create(configuration: OpenHelperConfiguration): ColorListAdapter {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback as OpenHelperCallback
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return ColorPickerCallback(context, name, callback, true, true)
    }

    // Cancelling this context cancels the wrapped operation directly.
    override fun onCancel() {
        (target as CancellableOperation).cancel()
    }

    // Hands each loaded ad to the target view through showNativeAd.
    override fun onNativeAdLoaded(ad: NativeAd) {
        MyNativeView.showNativeAd(target as MyNativeView, ad)
    }

    // Every observed value is taken as an Intent and started from the MyDesignActivity target; a
    // null or non-Intent value throws when it is cast.
    override fun onChanged(value: Any?) {
        val activity: Context = target as MyDesignActivity
        val intent = value as Intent
        activity.startActivity(intent)
    }

    // Tabs keep their default setup.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

}

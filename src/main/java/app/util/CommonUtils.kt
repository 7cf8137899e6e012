@file:JvmName("CommonUtils")
package app.util

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t0_2

import app.db.Cursor2

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.consent_sdk.zzpv
import com.google.android.gms.internal.measurement.zzada
import com.google.android.gms.internal.measurement.zzaef
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzak
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzas
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzh
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf


import androidx.lifecycle.viewmodel.CreationExtras

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService

fun Int.modeToString() = when (this) {
    1 -> "LEGACY"
    2 -> "LATEST"
    else -> "null"
}

// Calls the named function on the object; only hasOwnProperty is handled when it is not defined.
fun zzak.invokeMethod(
        callNode: zzas,
        context: zzg,
        args: ArrayList<zzao>
): zzao {
    val name = callNode.u
    if (zzj(name)) {
        val value = zzk(name)
        if (value is zzai) {
            return value.b(context, args)
        }
        throw IllegalArgumentException("$name is not a function")
    }
    else if ("hasOwnProperty".equals(name)) {
        zzh.a("hasOwnProperty",1,args)
        return if (zzj((context.b.b(context,args[0] as zzao)).zzc()))
        {zzao.k}
    else zzao.l
    } else {
        throw IllegalArgumentException("Object has no function $name")
    }
}
fun <T : ViewModel> t0_2.createViewModel(modelClass: Class<T>, extras: CreationExtras.Empty): ViewModel {
    return c(modelClass)
}

fun t0_2.createViewModelForClass(
    modelClass: kotlin.reflect.KClass<*>, extras: CreationExtras): ViewModel
= j(modelClass.java, extras)

fun Float.scaleValue(offset: Float, factor: Float, base: Float): Float {
    return (this - offset) * factor + base
}
fun Int.digitCountPlus(plusCount:Int): Int {
    return this.toString().length + plusCount
}
fun Int.computeEncodedSize(v2: Int,v3:Int):Int {
    return zzpv.c(this) + v2 + v3
}
fun Int.computeEncodedSizeWide(v2: Int,v3:Int,v4:Int):Int {
    return zzada.b(this) + v2 + v3 + v4
}
fun Int.computeEncodedSizeFive(v2: Int,v3:Int,v4:Int,v5:Int):Int {
    return this + v2 + v3 + v4 + v5
}
fun Int.sumWithStringLength(v2: Int, input:String):Int {
    return this + v2 + input.length
}
fun Parcel.readObjectWrapper():IObjectWrapper {
    val wrapper = IObjectWrapper.Stub.asInterface(readStrongBinder())
    recycle()
    return wrapper
}
fun zzaef.expandToDouble():zzaef {
    val doubleSize = size * 2
    return p(doubleSize)
}
fun AtProtobuf.withAnnotation(fieldDescriptorBuilder: FieldDescriptor.Builder) : FieldDescriptor{
    val annotation = a()
    if (fieldDescriptorBuilder.b == null) {
        fieldDescriptorBuilder.b = HashMap()
    }
    fieldDescriptorBuilder.b.put(annotation.annotationClass.java, annotation)
    return FieldDescriptor(fieldDescriptorBuilder.a, if (fieldDescriptorBuilder.b == null) {
        Collections.emptyMap()
    } else Collections.unmodifiableMap(HashMap(fieldDescriptorBuilder.b)))

}


fun String.concatParts(v2: Int,v3:Int,v4:String):String {
    return StringBuilder(this).append(v2).append(v4).append(v3).toString()
}

fun StringBuilder.appendIntAndString(v2: Int,v3:String):String {
    append(v2).append(v3)
    return toString()
}

fun StringBuilder.appendLongAndString(v2: Long,v3:String):String {
    append(v2).append(v3)
    return toString()
}
fun StringBuilder.appendStringAndInt(v2:String,v3: Int):String {
    append(v2).append(v3)
    return toString()
}
fun StringBuilder.appendStringIntString(v2:String,v3: Int,v4:String):String {
    append(v2).append(v3).append(v4)
    return toString()
}
fun StringBuilder.appendTwoStrings(v2: String,v3:String):String {
    append(v2).append(v3)
    return toString()
}

fun Any?.rejectNonNull() {
    if (this != null) throw ClassCastException()
}
fun StringBuilder.appendMixedFour(v2: String, v3:Int,v4:String,v5:Int) {
    append(v2).append(v3).append(v4).append(v5)
}
fun StringBuilder.appendFourStrings(v2: String, v3:String,v4:String,v5:String) {
    append(v2).append(v3).append(v4).append(v5)
}
// Closes or releases the resource according to its runtime type.
fun Cursor2.closeResource() {
    val resource: Any = this
    when (resource) {
        is AutoCloseable -> close()
        is ExecutorService -> com.google.firebase.analytics.a_2.d(resource)
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        is DrmManagerClient -> resource.release()
        is ContentProviderClient -> resource.release()
        else -> throw IllegalArgumentException()
    }
}
fun Int.computeTaggedSize(v3:Int,v4:Int):Int {
    return zzada.b(this) + v3 + v4
}
fun Int.computeVarintTagSize(v3:Int,v4:Int,v5:Int):Int {
    return zzada.b(this) + v3 + v4+ v5
}
fun Int.computeVarintSize(v3:Int,v5:Int):Int {
    return zzada.b(this) + v3 + v5
}
fun Int.toConstraintName() = when (this) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
}

fun setupFocusClearing(vararg editTexts: EditText) {
    if (editTexts.isEmpty()) return
    val listener = com.google.android.material.datepicker.c_2(editTexts)

    editTexts.forEach {
        it.onFocusChangeListener = listener
    }

    val view: View = editTexts[0]
    view.postDelayed(com.google.android.material.datepicker.d_2(view, 0), 100)

}

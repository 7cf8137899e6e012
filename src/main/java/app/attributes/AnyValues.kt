package app.attributes

import android.app.job.JobParameters
import android.content.Context
import android.net.Uri

import com.google.android.material.color.utilities.d_2

import ib.e_2
import ib.f_2
import ib.g_2
import ib.h_2
import ib.i_2
import ib.k
import ib.l_2
import ib.m_2

import `j$`.util.`Collection$_EL`
import `j$`.util.DesugarCollections
import `j$`.util.Objects
import `j$`.util.stream.Collectors
import `j$`.util.stream.IntStream

import j.u_2

import java.util.ArrayList
import java.util.Arrays

fun chars(receiver: CharSequence): IntStream = u_2.g(receiver)
fun codePoints(receiver: CharSequence): IntStream = u_2.l(receiver)
fun deleteSharedPreferences(receiver: Context, name: String) {
    receiver.deleteSharedPreferences(name)
}
fun getTriggeredAuthorities(receiver: JobParameters): Array<String>? = receiver.getTriggeredContentAuthorities()
fun getTriggeredUris(receiver: JobParameters): Array<Uri>? = receiver.getTriggeredContentUris()
fun isDeviceProtectedStorage(receiver: Context): Boolean = receiver.isDeviceProtectedStorage()
fun fromAnyValue(anyValue: kc.b_2): h_2 {
    anyValue.w?.let {
        return m_2(it)
    }

    anyValue.y?.let {
        return l_2(it)
    }

    anyValue.z?.let {
        return k(it)
    }

    anyValue.x?.let {
        return i_2(it)
    }

    anyValue.C?.let {
        val bytes = it.r()
        return ib.j_2(Arrays.copyOf(bytes, bytes.size))
    }

    anyValue.B?.let {
        val map = `Collection$_EL`.stream(it.w).collect(Collectors.toMap(a_2(0), a_2(1))) as Map<*, *>
        Objects.requireNonNull(map, "value must not be null")
        @Suppress("UNCHECKED_CAST")
        val entries = `Collection$_EL`.stream(map.entries).map(d_2(5)).toArray(f_2()) as Array<e_2>
        Objects.requireNonNull(entries, "value must not be null")
        val list = ArrayList<e_2>(entries.size)
        list.addAll(Arrays.asList(*entries))
        return g_2(0, DesugarCollections.unmodifiableList(list))
    }

    val arrayValue = anyValue.A ?: throw IllegalArgumentException("Unrecognized AnyValue type")
    val values = `Collection$_EL`.stream(arrayValue.w).map(a_2(2)).collect(Collectors.toList()) as List<*>
    return g_2(1, DesugarCollections.unmodifiableList(values))
}

/*
 * Groups small platform and library adapters in one class. Static helpers read or write single
 * fields of window layout params or configuration, return the none-value of LogSessionId, or cast
 * an Object to a media or package type. An instance also implements several callback interfaces.
 * The billing and scheduling callbacks accept their input and ignore it. The corner-size operator
 * clamps absolute sizes, and the length counter treats null as empty. The version extractor
 * branches on the apiLevel given at construction.
 */
package app.inapp;

import android.content.Context;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.media.AudioDescriptor;
import android.media.AudioFocusRequest;
import android.media.AudioProfile;
import android.media.MediaCodecInfo;
import android.media.metrics.LogSessionId;
import android.text.Editable;

import androidx.annotation.NonNull;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

import s3.b_2;
import s3.g_2;
import s3.m_2;

public final class CompatHelper implements m_2, b_2, TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor {
    /**
     * Only d() reads this value. 28 selects the target-SDK branch, and any other value uses the
     * FirebaseCommonRegistrar fallback.
     */
    public final int apiLevel;
    public CompatHelper(int apiLevelVal) {
        apiLevel = apiLevelVal;
    }
    public static int getLayoutInDisplayCutoutMode(@NonNull android.view.WindowManager.LayoutParams params) {
        return params.layoutInDisplayCutoutMode;
    }

    public static void setLayoutInDisplayCutoutMode(@NonNull android.view.WindowManager.LayoutParams instance, int layoutInDisplayCutoutMode) {
        instance.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * This billing callback, like e and onSchedule below, ignores the result and purchases it gets
     * and changes no state.
     */
    @Override
    public void b(@NonNull g_2 result, List purchases) {}

    @Override
    public void e(@NonNull g_2 result) {

    }

    @Override
    public void onSchedule(Exception exception) {

    }

    @Override
    public CornerSize apply(CornerSize size) {
        // An absolute size is wrapped in a ClampedCornerSize holding the same value. Relative and
        // other sizes pass through unchanged.
        return (size instanceof AbsoluteCornerSize)
                ? new ClampedCornerSize(((AbsoluteCornerSize) size).getCornerSize())
                : size;
    }

    public static int getFontWeightAdjustment(@NonNull Configuration instance) {
        return instance.fontWeightAdjustment;
    }

    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * Each cast helper throws ClassCastException for an object of another type. A null argument
     * passes through as null.
     */
    public static AudioProfile asAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static AudioDescriptor asAudioDescriptor(Object obj) {
        return (AudioDescriptor) obj;
    }

    public static ApkChecksum asApkChecksum(Object obj) {
        return (ApkChecksum) obj;
    }

    public static AudioFocusRequest asAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    @Override
    public int countLength(Editable editable) {
        // A null editable counts as length 0 instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    @NonNull
    @Override
    public String d(Context context) {
        switch (apiLevel) {
            case 28:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Returns the target SDK as decimal text, so a targetSdkVersion of 33 gives "33".
                // It returns an empty string if getApplicationInfo() returned null.
                String version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                return version;
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }
}

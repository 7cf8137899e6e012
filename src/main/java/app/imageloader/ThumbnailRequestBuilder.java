package app.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import h4.l_2;

import java.io.File;

import x4.a_2;

public final class ThumbnailRequestBuilder extends RequestBuilder {
    @Override
    public final a_2 C(f4.g_2 option, Object value) {
        return (ThumbnailRequestBuilder) super.C(option, value);
    }

    @Override
    public final a_2 D(f4.e_2 key) {
        return (ThumbnailRequestBuilder) super.D(key);
    }

    @Override
    public final a_2 E(float multiplier) {
        return (ThumbnailRequestBuilder) super.E(multiplier);
    }

    @Override
    public final a_2 F() {
        return (ThumbnailRequestBuilder) super.F();
    }

    @Override
    public final a_2 G(Resources.Theme theme) {
        return (ThumbnailRequestBuilder) super.G(theme);
    }

    /**
     * Goes through H with true rather than through the superclass J.
     */
    @Override
    public final a_2 J(o4.d_2 transformation) {
        return (ThumbnailRequestBuilder) H(transformation, true);
    }

    @Override
    public final a_2 L() {
        return (ThumbnailRequestBuilder) super.L();
    }

    @Override
    public final RequestBuilder M(x4.f_2 listener) {
        return (ThumbnailRequestBuilder) super.M(listener);
    }

    @Override
    public final RequestBuilder N_2(a_2 options) {
        return (ThumbnailRequestBuilder) super.N_2(options);
    }

    @Override
    public final RequestBuilder Q_2() {
        return (ThumbnailRequestBuilder) super.Q_2();
    }

    @Override
    public final RequestBuilder U(x4.f_2 listener) {
        return (ThumbnailRequestBuilder) super.U(listener);
    }

    @Override
    public final RequestBuilder V(Uri uri) {
        return (ThumbnailRequestBuilder) super.V(uri);
    }

    /**
     * W, X and Z each pass their model straight to a0 instead of calling their superclass
     * counterparts.
     */
    @Override
    public final RequestBuilder W(d4.d_2 model) {
        return (ThumbnailRequestBuilder) a0(model);
    }

    /**
     * Same route as W, for a File.
     */
    @Override
    public final RequestBuilder X(File file) {
        return (ThumbnailRequestBuilder) a0(file);
    }

    @Override
    public final RequestBuilder Y(Integer num) {
        return (ThumbnailRequestBuilder) super.Y(num);
    }

    /**
     * Same route as W, for a String.
     */
    @Override
    public final RequestBuilder Z(String str) {
        return (ThumbnailRequestBuilder) a0(str);
    }

    /**
     * Takes N_2's path rather than the superclass a.
     */
    @Override
    public final a_2 a(a_2 options) {
        return (ThumbnailRequestBuilder) super.N_2(options);
    }

    @Override
    public final RequestBuilder c0(float multiplier) {
        return (ThumbnailRequestBuilder) super.c0(multiplier);
    }

    /**
     * clone and f_3 both return whatever the superclass Q_2 returns, cast to this type.
     */
    @Override
    public final Object clone() {
        return (ThumbnailRequestBuilder) super.Q_2();
    }

    @Override
    public final RequestBuilder d0(q4.d_2 transitionOptions) {
        return (ThumbnailRequestBuilder) super.d0(transitionOptions);
    }

    @Override
    public final a_2 f_3() {
        return (ThumbnailRequestBuilder) super.Q_2();
    }

    @Override
    public final a_2 h(Class cls) {
        return (ThumbnailRequestBuilder) super.h(cls);
    }

    @Override
    public final a_2 i(l_2 strategy) {
        return (ThumbnailRequestBuilder) super.i(strategy);
    }

    /**
     * The strategy is stored as the value of option o4.m_2.g through C.
     */
    @Override
    public final a_2 l(o4.m_2 strategy) {
        return (ThumbnailRequestBuilder) C(o4.m_2.g, strategy);
    }

    @Override
    public final a_2 m() {
        return (ThumbnailRequestBuilder) super.m();
    }

    @Override
    public final a_2 n() {
        return (ThumbnailRequestBuilder) super.n();
    }

    @Override
    public final a_2 r() {
        this.I = true;
        return this;
    }

    @Override
    public final a_2 s() {
        return (ThumbnailRequestBuilder) super.s();
    }

    @Override
    public final a_2 t() {
        return (ThumbnailRequestBuilder) super.t();
    }

    @Override
    public final a_2 u() {
        return (ThumbnailRequestBuilder) super.u();
    }

    @Override
    public final a_2 w(int width, int height) {
        return (ThumbnailRequestBuilder) super.w(width, height);
    }

    @Override
    public final a_2 x() {
        return (ThumbnailRequestBuilder) super.x();
    }

    @Override
    public final a_2 y(com.bumptech.glide.Priority priority) {
        return (ThumbnailRequestBuilder) super.y(priority);
    }

    /**
     * Passes all four arguments through unchanged. ThumbnailRequestManager.c calls this with its
     * inherited fields u and v.
     */
    public ThumbnailRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}

/*
 * Subclasses g_2, and its overrides return this type, so chained option calls stay typed. Most
 * call the same-named superclass method and cast the result, and applyOptions gives
 * ThumbnailRequestManager a typed way to take in any g_2.
 */
package app.imageloader;

import android.content.res.Resources;

import h4.l_2;
import o4.m_2;
import x4.a_2;
import x4.g_2;

public final class ThumbnailRequestOptions extends g_2 {
    @Override
    public final a_2 C(f4.g_2 option, Object value) {
        return (ThumbnailRequestOptions) super.C(option, value);
    }

    @Override
    public final a_2 D(f4.e_2 key) {
        return (ThumbnailRequestOptions) super.D(key);
    }

    @Override
    public final a_2 E(float multiplier) {
        return (ThumbnailRequestOptions) super.E(multiplier);
    }

    @Override
    public final a_2 F() {
        return (ThumbnailRequestOptions) super.F();
    }

    @Override
    public final a_2 G(Resources.Theme theme) {
        return (ThumbnailRequestOptions) super.G(theme);
    }

    /**
     * Goes through H with true rather than through the superclass J.
     */
    @Override
    public final a_2 J(o4.d_2 transformation) {
        return (ThumbnailRequestOptions) H(transformation, true);
    }

    @Override
    public final a_2 L() {
        return (ThumbnailRequestOptions) super.L();
    }

    /**
     * Typed entry that passes the given options to the superclass a and casts the result.
     */
    public final ThumbnailRequestOptions applyOptions(g_2 options) {
        return (ThumbnailRequestOptions) super.a(options);
    }

    @Override
    public final a_2 a(a_2 options) {
        return (ThumbnailRequestOptions) super.a(options);
    }

    @Override
    public final a_2 c() {
        return (ThumbnailRequestOptions) super.c();
    }

    /**
     * clone returns whatever f_3 returns, cast to this type.
     */
    @Override
    public final Object clone() {
        return (ThumbnailRequestOptions) super.f_3();
    }

    @Override
    public final a_2 d() {
        return (ThumbnailRequestOptions) super.d();
    }

    @Override
    public final a_2 f_3() {
        return (ThumbnailRequestOptions) super.f_3();
    }

    @Override
    public final a_2 h(Class cls) {
        return (ThumbnailRequestOptions) super.h(cls);
    }

    @Override
    public final a_2 i(l_2 strategy) {
        return (ThumbnailRequestOptions) super.i(strategy);
    }

    @Override
    public final a_2 j() {
        return (ThumbnailRequestOptions) super.j();
    }

    /**
     * The strategy goes in as the value of option m_2.g through C.
     */
    @Override
    public final a_2 l(m_2 strategy) {
        return (ThumbnailRequestOptions) C(m_2.g, strategy);
    }

    @Override
    public final a_2 m() {
        return (ThumbnailRequestOptions) super.m();
    }

    @Override
    public final a_2 n() {
        return (ThumbnailRequestOptions) super.n();
    }

    @Override
    public final a_2 r() {
        this.I = true;
        return this;
    }

    @Override
    public final a_2 s() {
        return (ThumbnailRequestOptions) super.s();
    }

    @Override
    public final a_2 t() {
        return (ThumbnailRequestOptions) super.t();
    }

    @Override
    public final a_2 u() {
        return (ThumbnailRequestOptions) super.u();
    }

    @Override
    public final a_2 w(int width, int height) {
        return (ThumbnailRequestOptions) super.w(width, height);
    }

    @Override
    public final a_2 x() {
        return (ThumbnailRequestOptions) super.x();
    }

    @Override
    public final a_2 y(com.bumptech.glide.Priority priority) {
        return (ThumbnailRequestOptions) super.y(priority);
    }
}

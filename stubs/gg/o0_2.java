// Stand-in for OkHttp's ResponseBody: only the type the converter takes.
package gg;

public abstract class o0_2 {
}

// Stand-in for Retrofit's Converter: e = convert.
package zg;

public interface l_2 {
    Object e(gg.o0_2 value);
}

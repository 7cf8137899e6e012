// Stand-in for emoji2's FontProviderHelper: only the type the loader holds.
package ge;

public class e_2 {
}

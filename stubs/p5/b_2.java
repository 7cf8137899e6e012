// Stand-in for a OneSignal SDK read-your-write data type under its shrunk name: ReadYourWritesStore only names it in a signature.
package p5;

public class b_2 {
}

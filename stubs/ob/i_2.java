// Stand-in for a OneSignal SDK request type under its shrunk name: FourthStepContinuation only keeps one in a field.
package ob;

public class i_2 {
}

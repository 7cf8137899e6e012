// Stand-in for Retrofit's HttpException.
package da;

public class e_2 extends RuntimeException {
    public final zg.q0_2 response;

    public e_2(zg.q0_2 response) {
        // Retrofit also appends the status message to this text.
        super("HTTP " + response.a.code);
        this.response = response;
    }
}

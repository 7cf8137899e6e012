package server;

import org.junit.rules.ExternalResource;

import thumbnail.image.AdConfigHolder;

/**
 * Starts the stand-in server on a free port for one test and points the app's server addresses
 * at it; stops it afterwards.
 */
public class StandInServerRule extends ExternalResource {
    private StandInServer server;
    private String previousBaseUrl;
    private String previousImageBaseUrl;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(0);
        previousBaseUrl = AdConfigHolder.baseUrl;
        previousImageBaseUrl = AdConfigHolder.imageBaseUrl;
        AdConfigHolder.baseUrl = server.url();
        AdConfigHolder.imageBaseUrl = server.url() + "/images/";
    }

    @Override
    protected void after() {
        AdConfigHolder.baseUrl = previousBaseUrl;
        AdConfigHolder.imageBaseUrl = previousImageBaseUrl;
        server.stop();
    }

    public StandInServer server() {
        return server;
    }
}

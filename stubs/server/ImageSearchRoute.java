// Stand-in for the web image search the search screen reads: GET /search?q=<words>[&ijn=<page>]
// answers an HTML page with one div.rg_meta per hit, holding {"url": ...} as JSON, like the page
// the app parses. Hits are the files of data/search-images whose name (split at '_' and '.')
// holds every word of the query; PAGE_SIZE per page, page ijn (0 when absent).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ImageSearchRoute implements HttpHandler {
    public static final int PAGE_SIZE = 4;
    private final File imageDir;

    public ImageSearchRoute(File dataDir) {
        this.imageDir = new File(dataDir, "search-images");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String words = param(exchange, "q");
        String ijn = param(exchange, "ijn");
        int page = ijn == null ? 0 : Integer.parseInt(ijn);
        List<String> hits = search(words == null ? "" : words);
        String host = exchange.getRequestHeaders().getFirst("Host");
        StringBuilder html = new StringBuilder("<html><body>\n");
        for (int i = page * PAGE_SIZE; i < Math.min(hits.size(), (page + 1) * PAGE_SIZE); i++) {
            html.append("<div class=\"rg_meta\">{\"url\":\"http://").append(host)
                    .append("/search-images/").append(hits.get(i)).append("\"}</div>\n");
        }
        html.append("</body></html>\n");
        StandInServer.send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<String> search(String query) {
        List<String> hits = new ArrayList<>();
        String[] files = imageDir.list();
        if (files == null) {
            return hits;
        }
        Arrays.sort(files);
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (String file : files) {
            List<String> parts = Arrays.asList(file.toLowerCase(Locale.ROOT).split("[_.]"));
            boolean all = !query.trim().isEmpty();
            for (String word : words) {
                all &= parts.contains(word);
            }
            if (all) {
                hits.add(file);
            }
        }
        return hits;
    }

    static String param(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}

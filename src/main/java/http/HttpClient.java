/*
 * Declares five HTTP verbs as Kotlin suspend-style calls. Each takes a URL and an e_2 value, and
 * patch, post and put also take a JSONObject body; each completes with an HttpResult through its
 * Continuation.
 */
package http;

import com.onesignal.core.internal.http.impl.e_2;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface HttpClient {
    Object delete(String url, e_2 options, Continuation<? super HttpResult> continuation);

    Object get(String url, e_2 options, Continuation<? super HttpResult> continuation);

    Object patch(String url, JSONObject body, e_2 options, Continuation<? super HttpResult> continuation);

    Object post(String url, JSONObject body, e_2 options, Continuation<? super HttpResult> continuation);

    Object put(String url, JSONObject body, e_2 options, Continuation<? super HttpResult> continuation);
}

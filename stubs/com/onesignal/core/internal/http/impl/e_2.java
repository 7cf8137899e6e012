// Stand-in for OneSignal's optional HTTP request headers (OptionalHeaders) under its obfuscated name: only the type HttpClient names.
package com.onesignal.core.internal.http.impl;

public class e_2 {
}

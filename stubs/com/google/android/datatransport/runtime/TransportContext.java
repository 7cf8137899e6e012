// Stand-in for Firebase datatransport's TransportContext: only the type the kind bags name.
package com.google.android.datatransport.runtime;

public class TransportContext {
}

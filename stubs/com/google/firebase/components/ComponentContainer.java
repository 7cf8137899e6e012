// Stand-in for Firebase's ComponentContainer: only the type MultiplexCallback's factory takes.
package com.google.firebase.components;

public interface ComponentContainer {
}

/*
 * Declares a single no-argument callback, onShowAdComplete, for implementers to receive.
 */
package com.sk.thumbnailmaker.adview;

public interface AppOpnenListener {
    public void onShowAdComplete();
}

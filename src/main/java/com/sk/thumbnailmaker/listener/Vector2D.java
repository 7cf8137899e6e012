package com.sk.thumbnailmaker.listener;

/**
 * The span vector of the text sticker's tracker; one type with the image sticker's.
 */
public class Vector2D extends com.sk.thumbnailmaker.view.Vector2D {
    public Vector2D() {
        super();
    }
}

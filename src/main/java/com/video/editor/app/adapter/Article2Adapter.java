/*
 * Draws entries exactly as Article1Adapter does, with the same item_article rows.
 */
package com.video.editor.app.adapter;

public class Article2Adapter extends Article1Adapter {
}

/*
 * Uses the same rows as Article1Adapter, each entry's image and title, unchanged.
 */
package com.video.editor.app.adapter;

public class TypesAdapter extends Article1Adapter {
}

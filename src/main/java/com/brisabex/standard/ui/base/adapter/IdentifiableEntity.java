package com.brisabex.standard.ui.base.adapter;

/**
 * A list item with a string id and a natural ordering.
 */
public interface IdentifiableEntity<T> extends Comparable<T> {
    String getId();
}

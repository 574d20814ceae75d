/*
 * Callback that receives the item behind a tapped page or row.
 */
package com.brisabex.standard.ui.base;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}

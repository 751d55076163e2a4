/*
 * A single-method callback, so it can be written as a lambda when more items should be loaded.
 */
package com.telsarex.util;

public interface OnLoadMoreListener {
    void onLoad();
}

/*
 * Receives the grid's new selected count after each pick or unpick.
 */
package com.dordezo.adapter;

public abstract interface OnCountChangedListener {

    public abstract void onCountChanged(int count);
}

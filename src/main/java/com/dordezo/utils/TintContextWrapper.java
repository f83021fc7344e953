package com.dordezo.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * Context wrapper whose resources tint the overscroll drawables with a single colour.
 */
public final class TintContextWrapper extends ContextWrapper {

    /**
     * Returns the tinted resources built in the constructor instead of the base context's
     * resources.
     */
    @Override
    public final Resources getResources() {
        return resources;
    }

    @Override
    public final Object getSystemService(String name) {
        // the inflater is cloned into this context so inflated views use the tinted resources
        return "layout_inflater".equals(name) ? (inflater != null ? inflater : (inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this))) : super.getSystemService(name);
    }

    TintContextWrapper(Context base, int tintColor) {
        super(base);
        // super.getResources() still returns the base context's resources here, so the original
        // assets and configuration are wrapped rather than this wrapper's own.
        resources = new TintResources(super.getResources(), tintColor);
    }
    /**
     * Stays null until the first "layout_inflater" request.
     */
    private LayoutInflater inflater;
    private TintResources resources;

}

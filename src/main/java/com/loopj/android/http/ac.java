/*
 * Plain mutable holder of one File and two String fields.
 */
package com.loopj.android.http;

import java.io.File;

public final class ac {
    public File a;
    public String b;
    public String c;
}

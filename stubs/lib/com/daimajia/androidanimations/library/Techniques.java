// Small replacement for AndroidViewAnimations' Techniques: the one animation name the app uses.
package com.daimajia.androidanimations.library;

public enum Techniques {
    Tada
}

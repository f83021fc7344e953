/*
 * Checks PasswordUtils' rules: ascending or descending runs and a single repeated character are
 * too simple, strength depends on how many kinds of character are mixed, and spaces and Chinese
 * characters are forbidden.
 */
package com.dordezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordUtilsTest {

    @Test
    public void runsAndOneRepeatedCharacterAreTooSimple() {
        assertTrue(PasswordUtils.isTooSimple("123456"));
        assertTrue(PasswordUtils.isTooSimple("fedcba"));
        // Swapping the last two digits breaks the run, so the text is no longer too simple.
        assertFalse(PasswordUtils.isTooSimple("123465"));
        // registration and the new password reject text that collapses to its first character
        assertEquals("a", PasswordUtils.collapseRepeats(1, "aaaaaa"));
        assertNotEquals("a", PasswordUtils.collapseRepeats(1, "aaaaab"));
    }

    @Test
    public void strengthIsTheNumberOfKindsMixed() {
        assertTrue(PasswordUtils.isOnlyDigits("135790"));
        assertTrue(PasswordUtils.isOnlySymbols("!@#$%^"));
        assertTrue(PasswordUtils.isDigitsAndLetters("abc135"));
        // isDigitsAndLetters is true only for digits and letters alone, so adding a symbol makes
        // it false, while isStrong accepts the three-kind mix.
        assertFalse(PasswordUtils.isDigitsAndLetters("abc13!"));
        assertTrue(PasswordUtils.isStrong("abc13!"));
    }

    @Test
    public void spacesAndChineseAreForbidden() {
        assertTrue(PasswordUtils.isForbiddenChar(" "));
        assertTrue(PasswordUtils.isForbiddenChar("密"));
        assertFalse(PasswordUtils.isForbiddenChar("~"));
        // A space among letters means the text is no longer letters only.
        assertFalse(PasswordUtils.isOnlyLetters("abc def"));
    }
}

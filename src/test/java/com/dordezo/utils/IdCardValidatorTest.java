/*
 * Checks IdCardValidator on 18-digit numbers, whose last character is a check character, and on
 * 15-digit numbers, whose birth date must be possible.
 */
package com.dordezo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

    @Test
    public void eighteenDigitNumbersNeedTheirCheckCharacter() {
        // A lowercase x is accepted as the check character: these 17 digits sum to 167 under the
        // standard weighting, and 167 mod 11 = 2, which calls for X.
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertTrue(IdCardValidator.isValid("440304198506123017"));
        // Here the weighted sum is 269, and 269 mod 11 = 5 calls for 7, so the same number ending
        // in 8 fails.
        assertFalse(IdCardValidator.isValid("440304198506123018"));
        assertFalse(IdCardValidator.isValid("44030419850612301"));
    }

    @Test
    public void oldFifteenDigitNumbersNeedAPossibleBirthDate() {
        assertTrue(IdCardValidator.isValid("440304850612301"));
        // Digits 7 to 12 hold the birth date as year, month and day: 850612 is possible, while
        // 851312 has month 13.
        assertFalse(IdCardValidator.isValid("440304851312301"));
    }
}

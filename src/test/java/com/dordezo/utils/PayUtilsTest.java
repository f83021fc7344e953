/*
 * Pins how PayUtils parses numbers from text and builds deposit/term labels; bad input is expected
 * to give zero or a dash rather than throw.
 */
package com.dordezo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayUtilsTest {

    @Test
    public void payLabelNamesDepositAndTermMonthsInChinese() {
        assertEquals("押一付三", PayUtils.buildPayLabel("1", "3"));
        assertEquals("押二付十二", PayUtils.buildPayLabel("2.0", "12"));
        // An empty deposit reads as zero, and a 13-month term prints as a dash.
        assertEquals("押零付-", PayUtils.buildPayLabel("", "13"));
    }

    @Test
    public void numbersFromTextFallBackToZero() {
        assertEquals(2, PayUtils.toInt("2.9"));
        assertEquals(0, PayUtils.toInt("abc"));
        assertEquals(1457452800L, PayUtils.toLong("1457452800"));
        // Unlike toInt with "2.9", toLong gives 0 for a decimal string.
        assertEquals(0L, PayUtils.toLong("3.5"));
        assertEquals(0.0, PayUtils.toDouble(null), 0);
    }
}

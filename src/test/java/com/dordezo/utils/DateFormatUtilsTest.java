package com.dordezo.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateFormatUtilsTest {

    @Test
    public void formatsMillisAsTheLocalDay() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2016, Calendar.MARCH, 9, 23, 59);
        assertEquals("2016-03-09", DateFormatUtils.format(day.getTimeInMillis(), "yyyy-MM-dd"));
    }
}

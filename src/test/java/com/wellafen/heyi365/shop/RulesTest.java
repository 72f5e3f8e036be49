/*
 * Pins the results of FHelperUtil, DataString and TimeUtils on fixed inputs. These cover trimming
 * and padding amounts, the MD5 hex digest of a password, and splitting date and time strings. They
 * also cover today's date as requests send it, the Monday of a Monday-to-Sunday week, and reading
 * and comparing time strings. No portal is started here.
 */
package com.wellafen.heyi365.shop;

import com.config.utils.DataString;
import com.config.utils.FHelperUtil;
import com.config.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The formatting and date rules that the screens and their requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void amountsAndCounts() {
        // dislodgeZero drops a zero fraction and trailing zeros ("2.50" gives "2.5"), and leaves a
        // number without a fraction unchanged.
        assertEquals("3", FHelperUtil.dislodgeZero("3.00"));
        assertEquals("2.5", FHelperUtil.dislodgeZero("2.50"));
        assertEquals("10", FHelperUtil.dislodgeZero("10.00"));
        assertEquals("12", FHelperUtil.dislodgeZero("12"));
        // twoZero pads the fraction to two digits.
        assertEquals("12.50", FHelperUtil.twoZero("12.5"));
        // The digest is expected as a 32-character lowercase hex string.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", FHelperUtil.getMD5("123456"));
    }

    @Test
    public void dialogDateParts() {
        // getZeroDate pads the month and the day to two digits.
        assertEquals("2026-03-05", FHelperUtil.getZeroDate("2026-3-5"));
        // The part number counts from 1, so splitting on a space and taking part 2 gives the time;
        // getDateInt returns the part as an int, so day "05" gives 5.
        assertEquals("10:30", FHelperUtil.getDateString("2026-12-05 10:30", " ", 2));
        assertEquals(5, FHelperUtil.getDateInt("2026-12-05 10:30", "-", 3));
        assertEquals(30, FHelperUtil.getDateInt("10:30", ":", 2));
    }

    @Test
    public void todayAsTheRequestsSendIt() {
        LocalDateTime now = LocalDateTime.now();
        List<String> today = DataString.StringData();
        // Index 1 is today with the month unpadded and the day padded to two digits, and index 4
        // is the year and unpadded month only.
        assertEquals(now.getYear() + "-" + now.getMonthValue() + "-" + String.format("%02d", now.getDayOfMonth()), today.get(1));
        assertEquals(now.getYear() + "-" + now.getMonthValue(), today.get(4));
    }

    @Test
    public void mondayOfTheWeekThatEndsOnSunday() {
        // Weeks run Monday to Sunday: the Sunday 13th and the Wednesday 9th go back to Monday the
        // 7th, and the Sunday 6th belongs to the week that began on 30 November.
        assertEquals("2026-12-07", DataString.mMondayDate(TimeUtils.tStringChangeToDate("2026-12-13")));
        assertEquals("2026-12-07", DataString.mMondayDate(TimeUtils.tStringChangeToDate("2026-12-07")));
        assertEquals("2026-12-07", DataString.mMondayDate(TimeUtils.tStringChangeToDate("2026-12-09")));
        assertEquals("2026-11-30", DataString.mMondayDate(TimeUtils.tStringChangeToDate("2026-12-06")));
    }

    @Test
    public void timeRules() {
        // With an empty format argument, a slash-separated date-time is read in the default time
        // zone and returned as epoch seconds.
        assertEquals(LocalDateTime.of(2026, 12, 12, 12, 30).atZone(ZoneId.systemDefault()).toEpochSecond(),
                TimeUtils.getStringToDate("2026/12/12 12:30:00", ""));
        // getTimeDifference is true when the second time is later than the first, for both the
        // hour-minute format and the full date-time format.
        assertTrue(TimeUtils.getTimeDifference("09:30", "10:00", TimeUtils.HM));
        assertFalse(TimeUtils.getTimeDifference("10:00", "09:30", TimeUtils.HM));
        assertTrue(TimeUtils.getTimeDifference("2026/12/12 12:30:00", "2026/12/12 13:00:00", ""));
    }
}

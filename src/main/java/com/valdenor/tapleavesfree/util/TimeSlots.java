/*
 * Splits today into five DateRanges and maps a Date to a DayPeriod by position. createSlots
 * rebuilds the ranges from startOfToday on every call, and slotOf scans them in order, counting
 * the ranges it passes before the first match. Index 4 (the 00:00 to 05:59 slot) and index 5 (no
 * match at all) both clamp to 3, so DayPeriod needs at least four constants. A point in a gap,
 * such as 10:59:30, or on another day, also lands on 3.
 */
package com.valdenor.tapleavesfree.util;

import com.valdenor.tapleavesfree.DayPeriod;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class TimeSlots extends TimeUtils {

    public static DayPeriod slotOf(Date point) {
        Vector slots = TimeSlots.createSlots();
        int i = 0;
        Iterator iter = slots.iterator();

        while (iter.hasNext()) {
            if (TimeUtils.isInRange(point, (DateRange) iter.next())) {
                break;
            }
            ++i;
        }

        // Example: 17:30 today fails slots 0 and 1 and matches 16:00 to 18:59 at i = 2, giving
        // values()[2]. 03:00 matches only the fifth slot, so i = 4 becomes 3.
        if (i >= 4) {
            i = 3;
        }

        return DayPeriod.values()[i];
    }

    /**
     * Each slot resets the calendar to startOfToday before adding, so offsets count from midnight
     * rather than from the previous slot's end. Ends fall at hh:59 with zero seconds, so each slot
     * is inclusive to the minute and the next starts one minute later.
     */
    public static Vector /*< DateRange >*/createSlots() {
        Vector result = new Vector();
        Calendar cal = Calendar.getInstance();

        // Slot 1
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 6);
        Date s0 = cal.getTime();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 10);
        cal.add(Calendar.MINUTE, 59);
        Date e0 = cal.getTime();

        DateRange slot0 = new DateRange(s0, e0);
        result.add(slot0);


        // Slot 2
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 11);
        Date s1 = cal.getTime();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 15);
        cal.add(Calendar.MINUTE, 59);
        Date e1 = cal.getTime();

        DateRange slot1 = new DateRange(s1, e1);
        result.add(slot1);


        // Slot 3
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 16);
        Date s2 = cal.getTime();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 18);
        cal.add(Calendar.MINUTE, 59);
        Date e2 = cal.getTime();

        DateRange slot2 = new DateRange(s2, e2);
        result.add(slot2);


        // Slot 4
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 19);
        Date s3 = cal.getTime();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 23);
        cal.add(Calendar.MINUTE, 59);
        Date e3 = cal.getTime();

        DateRange slot3 = new DateRange(s3, e3);
        result.add(slot3);


        // Slot 5
        cal.setTime(TimeSlots.startOfToday());
        // Adding zero hours keeps the start at midnight. This slot sits at index 4 although it
        // comes first in the day, and slotOf clamps that index to 3.
        cal.add(Calendar.HOUR_OF_DAY, 0);
        Date s4 = cal.getTime();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, 5);
        cal.add(Calendar.MINUTE, 59);
        Date e4 = cal.getTime();

        DateRange slot4 = new DateRange(s4, e4);
        result.add(slot4);

        return result;
    }
}

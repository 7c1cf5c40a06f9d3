/*
 * Holds a start and end Date. Both constructors go through setRange, which throws before assigning
 * if either is null, so a failed call keeps the old pair. The default range is epoch zero at both
 * ends.
 */
package com.valdenor.tapleavesfree.util;

import java.util.Date;

public class DateRange {
    Date start;
    Date end;

    public DateRange() {
        setRange(new Date(0), new Date(0));
    }

    public DateRange(Date start, Date end) {
        setRange(start, end);
    }

    public Date getStart() {
        return start;
    }

    public void setRange(Date start, Date end) {
        if((start == null) || (end == null))
            throw new NullPointerException("Start date and End date cannot be null");
        this.start = start;
        this.end = end;
    }

    public Date getEnd() {
        return end;
    }
}

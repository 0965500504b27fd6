package com.evdedex.agoraimages.utils.dateformat;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * The ISO 8601 date format AgoraDateUtils formats and parses with ("yyyy-MM-ddThh:mm:ss.sssZ" in
 * UTC); Gson's ISO8601Utils does the work.
 */
class ISO8601DateFormat extends DateFormat {

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return toAppendTo.append(ISO8601Utils.format(date, true));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        try {
            return ISO8601Utils.parse(source, pos);
        } catch (ParseException e) {
            // DateFormat.parse(String) throws its ParseException for the untouched position.
            pos.setErrorIndex(e.getErrorOffset());
            return null;
        }
    }
}

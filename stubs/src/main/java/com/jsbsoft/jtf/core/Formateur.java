// Stand-in for the host portal: date parsing.
package com.jsbsoft.jtf.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Formateur {

    public static Date parserDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setLenient(false);
        try {
            return date == null || date.isBlank() ? null : format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean estSaisie(Date date) {
        return date != null;
    }
}

// Stand-in for the host portal: date helpers.
package com.univ.utils;

import com.jsbsoft.jtf.core.Formateur;

import java.util.Date;

public class DateUtil {

    public static Date parseDate(String date) {
        return Formateur.parserDate(date);
    }
}

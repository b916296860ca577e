/*
 * Maps a date to a two-letter zodiac sign code by comparing its timestamp with sign boundaries
 * placed in the same year. Each range is half-open: it includes its start day and excludes the
 * next sign's start, and each range's end becomes the next range's start. Calendar.set(year,
 * month, day) changes only those three fields, so every boundary keeps the input's time of day.
 * For example, April 25 10:00 falls outside March 21 10:00 to April 20 10:00 but inside April 20
 * 10:00 to May 21 10:00, giving "ta".
 */
package app.fortune.zodiac;

import java.util.Calendar;

/**
 * <p>
 *     日付から星座を表すキーを導きだす
 * </p>
 */
public class ZodiacCalculator {

    /**
     * インスタンスを生成する。
     */
    public static ZodiacCalculator create() {
        return new ZodiacCalculator();
    }

    /**
     * The Calendar passed in comes back with its date moved to the last boundary tried, for
     * example March 21 of its year after a Pisces match.
     */
    public String getSign(Calendar now) {
        return zodiacSignOf(now);
    }

    /**
     * 渡された Calendar の日付を書き換えながら各星座の境界と比較する。
     */
    private String zodiacSignOf(Calendar date) {

        long setsuki;
        long setsukiend;
        // ms and year must be read before the first set call, because each set overwrites the date
        // they come from.
        long ms = date.getTimeInMillis();
        int year = date.get(Calendar.YEAR);

        //YEAR年 3/21-4/19
        date.set(year, Calendar.MARCH, 21);
        setsuki = date.getTimeInMillis();
        date.set(year, Calendar.APRIL, 20);
        setsukiend = date.getTimeInMillis();

        if (setsuki <= ms && ms < setsukiend) {
            //牡羊座
            return "ar";
        }

        //YEAR年 4/20-5/20
        setsuki = setsukiend;
        date.set(year, Calendar.MAY, 21);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //牡牛座
            return "ta";
        }

        //YEAR年 5/21-6/21
        setsuki = setsukiend;
        date.set(year, Calendar.JUNE, 22);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //双子座
            return "ge";
        }
        //YEAR年 6/22-7/22
        setsuki = setsukiend;
        date.set(year, Calendar.JULY, 23);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //蟹座
            return "ca";
        }

        //YEAR年 7/23-8/22
        setsuki = setsukiend;
        date.set(year, Calendar.AUGUST, 23);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //獅子座
            return "le";
        }
        //YEAR年 8/23-9/22
        setsuki = setsukiend;
        date.set(year, Calendar.SEPTEMBER, 23);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //乙女座
            return "vi";
        }

        //YEAR年 9/23-10/23
        setsuki = setsukiend;
        date.set(year, Calendar.OCTOBER, 24);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //天秤座
            return "li";
        }
        //YEAR年 10/24-11/22
        setsuki = setsukiend;
        date.set(year, Calendar.NOVEMBER, 23);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //蠍座
            return "sc";
        }

        //YEAR年 11/23-12/23
        setsuki = setsukiend;
        date.set(year, Calendar.DECEMBER, 24);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //射手座
            return "sa";
        }
        //YEAR年 12/24-12/31、YEAR年 1/1-1/19
        setsuki = setsukiend;
        date.set(year, Calendar.DECEMBER, 31);
        long decemberEnd = date.getTimeInMillis();
        date.set(year, Calendar.JANUARY, 1);
        long januaryStart = date.getTimeInMillis();
        date.set(year, Calendar.JANUARY, 20);
        long januaryEnd = date.getTimeInMillis();
        // The end is inclusive because an input on December 31 has the same time of day as
        // decemberEnd and so equals it exactly.
        if (setsuki <= ms && ms <= decemberEnd) {
            //山羊座
            return "cp";
        }
        // January 1 to 19 of the input's own year also count as Capricorn, since every boundary
        // uses that year.
        if (januaryStart <= ms && ms < januaryEnd) {
            //山羊座
            return "cp";
        }
        
        // The chain resumes at January 20, because Aquarius follows the January part of Capricorn,
        // not December 24.
        setsukiend = januaryEnd;

        //YEAR年 1/20-2/18
        setsuki = setsukiend;
        date.set(year, Calendar.FEBRUARY, 19);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //水瓶座
            return "aq";
        }
        
        //YEAR年 2/19-3/20
        setsuki = setsukiend;
        date.set(year, Calendar.MARCH, 21);
        setsukiend = date.getTimeInMillis();
        if (setsuki <= ms && ms < setsukiend) {
            //魚座
            return "pi";
        }

        // Returned only when no range above contains ms.
        return "";
    }
}

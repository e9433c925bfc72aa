/*
 * Static conversions between date strings and whole-second Unix timestamps, returned as String or
 * int. Every parser builds its own SimpleDateFormat for one fixed pattern. The formatters rebuild
 * a Date from seconds and print either the whole date or one field of it. The current stamp comes
 * from formatting now as text and parsing that text again.
 */
package com.belnedor.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class time {
    //获取当前时间，格式"yyyy/MM/dd HH:mm:ss"
    public static String getCurrentTime(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return simpleDateFormat.format(date);//获取当前时间
    }

    //获取当前时间的时间戳
    public static String getCurrentTimeOfStamp(){
        // Now is formatted and parsed back, which truncates the result to the whole second.
        return toTimeStampForString(getCurrentTime());
    }

    //日期字符串转为时间戳
    public static String dayStrToTimeStamp(String dayStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String day = null;
        try {
            Date date = simpleDateFormat.parse(dayStr);
            // Milliseconds divided by 1000 give seconds. Because the pattern has no time, the
            // stamp is midnight of the given day in the default zone.
            day = String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null here means the input did not match the yyyy年MM月dd日 pattern.
        return day;
    }

    //日期字符串转为时间戳，返回int型
    public static int dayStrToTimeStampForInt(String dayStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Date date=null;
        try {
            date = simpleDateFormat.parse(dayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int)(date.getTime()/1000);
    }

    //将时间转换为时间戳，字符型
    public static String toTimeStampForString(String timeStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        String date = null;
        try {
            // The input must contain both date and time with slashes and colons, e.g. 2020/03/07
            // 08:30:00.
            date = String.valueOf(simpleDateFormat.parse(timeStr).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //将时间转换为时间戳，int型
    public static int toTimeStampForInt(String dateStr){
        // The pattern is date only, so any time of day is absent and the stamp marks midnight.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd",Locale.CHINA);
        Date date=null;
        try {
            date=sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int)(date.getTime()/1000);
    }

    //将时间戳转化为，"yyyy/MM/dd"
    public static String toDateString(String stamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        int time=Integer.parseInt(stamp);
        // The 1000L literal widens the multiplication to long, so the seconds become epoch
        // milliseconds without int wraparound.
        return simpleDateFormat.format(new Date(time*1000L));
    }

    //获取时间戳的年份
    public static int getYear(String stamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        int time=Integer.parseInt(stamp);
        return Integer.valueOf(simpleDateFormat.format(new Date(time*1000L)));
    }

    //获取时间戳的月份
    public static int getMonth(String stamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        int time=Integer.parseInt(stamp);
        return Integer.valueOf(simpleDateFormat.format(new Date(time*1000L)));
    }

    //获取时间戳的日期
    public static int getDay(String stamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        int time=Integer.parseInt(stamp);
        // Integer.valueOf turns the zero-padded field into a plain number, e.g. "07" gives 7.
        return Integer.valueOf(simpleDateFormat.format(new Date(time*1000L)));
    }

    //判断两个时间戳相差是否小于一天
    public static boolean isTheSameDay(int time1,int time2){
        // Measures elapsed seconds, not calendar days. Two stamps 86399 seconds apart on different
        // dates still give true.
        return Math.abs(time1 - time2) < 24 * 60 * 60;
    }
}

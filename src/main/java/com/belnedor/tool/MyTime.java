/*
 * Static helpers that convert between formatted date strings and Unix timestamps counted in whole
 * seconds, held as String or int. Each parsing method builds a new SimpleDateFormat for one fixed
 * pattern, so its input must match that pattern. The formatting methods turn a seconds value back
 * into a date, or into one field of it. The current stamp is made by formatting now as text and
 * parsing that text back.
 */
package com.belnedor.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTime {
    //获取当前时间，格式"yyyy/MM/dd HH:mm:ss"
    public static String getCurrentTime(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return simpleDateFormat.format(date);//获取当前时间
    }

    //获取当前时间的时间戳
    public static String getCurrentTimeOfStamp(){
        // The round trip through text drops milliseconds, so 12:00:05.900 gives the stamp of
        // 12:00:05.
        return toTimeStampForString(getCurrentTime());
    }

    //日期字符串转为时间戳
    public static String dayStrToTimeStamp(String dayStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String day = null;
        try {
            Date date = simpleDateFormat.parse(dayStr);
            // Epoch milliseconds divided by 1000 give whole seconds. A day string has no time
            // part, so the result is midnight of that day in the default time zone.
            day = String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays null when the text does not match the pattern, after the stack trace is printed.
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

    //将时间转为时间戳，字符型
    public static String toTimeStampForString(String timeStr){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        String date = null;
        try {
            date = String.valueOf(simpleDateFormat.parse(timeStr).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //将时间转为时间戳，int型
    public static int toTimeStampForInt(String dateStr){
        // The pattern has no time part, so a string like 2020/03/07 parses to midnight of that
        // day.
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
        // Multiplying by 1000L rather than 1000 makes the product a long, so the seconds are not
        // cut to int range before the Date is built.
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
        // Parsing the formatted field back into a number drops the leading zero, so "03" becomes
        // 3.
        return Integer.valueOf(simpleDateFormat.format(new Date(time*1000L)));
    }

    //获取时间戳的日期
    public static int getDay(String stamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        int time=Integer.parseInt(stamp);
        return Integer.valueOf(simpleDateFormat.format(new Date(time*1000L)));
    }

    //判断两个时间戳相差是否小于一天
    public static boolean isTheSameDay(int time1,int time2){
        // Compares the raw gap against 86400 seconds, not calendar dates. 23:00 and 01:00 the next
        // day are 7200 apart, so the result is true.
        return Math.abs(time1 - time2) < 24 * 60 * 60;
    }

    //判断参数时间戳是否比当前时间早一天以上
    public static boolean isDayBefortCurrentDay(String time){
        // True only when the time is more than 86400 seconds before now. A time exactly one day
        // earlier gives -86400, which is not below the limit, so the result is false.
        return Integer.valueOf(time)-Integer.valueOf(getCurrentTimeOfStamp())<-(24*60*60);
    }
}

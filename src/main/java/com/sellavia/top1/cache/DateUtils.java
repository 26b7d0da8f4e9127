/*
 * Static date helpers built on SimpleDateFormat instances that are kept in static fields and
 * reused by every call. Day comparisons format both dates as zero-padded "yyyy-MM-dd" strings,
 * whose string order matches date order, so the time of day is ignored. The parse methods print
 * the error and return null when the text does not match.
 */
package com.sellavia.top1.cache;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date工具类
 * DateUtils.java
 */
public final class DateUtils {

	//定义星期名称
    private static final String[] weekDays = { "日", "一", "二", "三", "四", "五", "六" };
    
    //定义日期格式
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat secondFormat = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat minuteOnlyFormat = new SimpleDateFormat("mm");
    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    private static SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    private static SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd");
    /**
     * Produces a ten-digit hour key, such as 2013062514 for any time from 14:00 to 14:59 on 25
     * June 2013.
     */
    private static SimpleDateFormat hourKeyFormat = new SimpleDateFormat("yyyyMMddHH");
    private static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    
    
    /**
     * 两个日期是否是同一天
     * @param date1
     * @param date2
     * @return True：是
     */
    public static Boolean isSameDay(Date date1, Date date2){
    	String d1 = dayFormat.format(date1);
    	String d2 = dayFormat.format(date2);
    	// Equal strings mean the same day, so 00:01 and 23:59 on one date count as the same day.
    	int ret = d1.compareTo(d2);
    	if(ret == 0){
    		return true;
    	}else{
    		return false;
    	}
    }
    /**
     * 数字格式化2位显示
     * @param num 数字
     * @return
     */
    public static String formatTwoDigits(int num){
    	// The "00" pattern pads to at least two digits: 5 gives "05", 12 stays "12" and 123 stays
    	// "123".
    	DecimalFormat df = new DecimalFormat("00");
    	return df.format(num);
    }
	/**
	 * 格式化日期天显示
	 * @param c
	 * @return
	 */
	public static String formatDay(Calendar c){
		return dayFormat.format(c.getTime());
	}
    /**
     * 格式化日期
     * @param date
     * @return
     */
    public static String formatDateTimeMinute(Date date){
    	// getTime() yields milliseconds, and DateFormat.format accepts such a Number and treats it
    	// as a date.
    	return minuteFormat.format(date.getTime());
    }
    /**
     * 格式化日期，只到分钟
     * @param calendar
     * @return
     */
    public static String formatDateTimeMinuteCalendar(Calendar calendar){
    	return minuteFormat.format(calendar.getTime());
    }
    
    /**
     * 格式化日期
     * @param date
     * @return
     */
    public static String formatTime(Date date){
    	return timeFormat.format(date);
    }
    
	/**
	 * 月份
	 */
	public static String formatMonth(Date date){
		return monthFormat.format(date);
	}
	
	/**
	 * 年份
	 */
	public static String formatYear(Date date){
		return yearFormat.format(date);	
	}
	
    /**
     * 格式化小时数
     * @param calendar
     * @return
     */
    public static String formatHourKey(Calendar calendar){
    	return hourKeyFormat.format(calendar.getTime());
    }
    
    /**
     * 获取Calendar的星期名称
     * @param c
     * @return
     */
    public static String weekdayNameOfCalendar(Calendar c) {
		String ret = "周";
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
		// starting from Sunday. Tuesday is 3 and picks index 2.
		ret += weekDays[dayOfWeek - 1];
		return ret;
    }
    
    /**
     * 获取Date的星期名称
     * @param date
     * @return
     */
    public static String weekdayNameOfDate(Date date){
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	return DateUtils.weekdayNameOfCalendar(c);
    }
	
    /**
     * 格式化小时数
     * @param calendar
     * @return
     */
    public static String formatHour(Calendar calendar){
    	return hourFormat.format(calendar.getTime());
    }
    
    /**
     * 格式化指定日期的日数
     * @param date
     * @return
     */
    public static String formatDayOfMonth(Date date){
    	return dayOfMonthFormat.format(date);
    }
    
    /**
     * 是否在指定日期之后
     * @param date1
     * @param date2
     * @return True：date1在date2之后
     */
    public static Boolean isAfterDay(Date date1, Date date2){
    	String d1 = dayFormat.format(date1);
    	String d2 = dayFormat.format(date2);
    	int ret = d1.compareTo(d2);
    	// Only a strictly later day counts; the same day returns false.
    	if(ret > 0){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * 是否在指定日期之前
     * @param date1
     * @param date2
     * @return True：date1在date2之前
     */
    public static Boolean isBeforeDay(Date date1, Date date2){
    	String d1 = dayFormat.format(date1);
    	String d2 = dayFormat.format(date2);
    	int ret = d1.compareTo(d2);
    	// Only a strictly earlier day counts; the same day returns false.
    	if(ret < 0){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * 格式化中文日期
     * @param c 日期
     * @return 中文日期（如：2013年06月25日）
     */
    public static String formatChineseDate(Calendar c){
    	return chineseDateFormat.format(c.getTime());
    }
    
    /**
     * 解析天日期
     * @param dayStr
     * @return
     */
    public static Date parseDate(String dayStr){
    	Date date = null;
    	try {
			// Text after the date is ignored, so "2013-06-25 10:00" parses to midnight on the
			// 25th. The default lenient mode also turns "2013-02-30" into 2 March.
			date = dayFormat.parse(dayStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date; 
    }
    
    /**
     * 解析日期，只到分钟
     * @param dateStr
     * @return
     */
    public static Date parseDateTimeMinute(String dateStr){
    	Date date = null;
    	try {
			// Both date and time are required: "2013-06-25" alone fails and yields null.
			date = minuteFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date; 
    }
	
	

}

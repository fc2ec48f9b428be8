/*
 * General static helpers with no shared state, grouped in four areas. Screen unit conversion
 * between dp and px. Great-circle distance between two coordinates. Regex checks for phone
 * numbers, account names, passwords and email addresses. Date and time helpers that format, offset
 * and parse times on the device clock and default time zone. Several parsers read fixed character
 * positions, so their input has to follow the expected layout exactly.
 */
package com.cn.galvatro.library.util2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cn.galvatro.library.model.TimeSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

	// 地球半径(米)
	private static final double EARTH_RADIUS = 6378137;

	private static double toRadians(double d) {
		return d * Math.PI / 180;
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. With density 1.5, 3dp becomes
		// 4.5 + 0.5 = 5.0, which gives 5 instead of 4.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse. With density 2.0, 25px becomes 12.5 + 0.5 = 13.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 计算两点间的距离(米)，保留四位小数
	 * 
	 * @param lat1 第一点纬度
	 * @param lng1 第一点经度
	 * @param lat2 第二点纬度
	 * @param lng2 第二点经度
	 */
	public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = toRadians(lat1);
		double radLat2 = toRadians(lat2);
		double radLngDiff = toRadians(lng1) - toRadians(lng2);

		// The haversine term combines half the latitude difference with half the longitude
		// difference, weighted by the cosines of both latitudes.
		double haversine = Math.pow(Math.sin((radLat1 - radLat2) / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(radLngDiff / 2), 2);
		// 2·asin(√h) is the central angle in radians; multiplying by the radius turns it into
		// metres.
		double computeResult = 2 * Math.asin(Math.sqrt(haversine)) * EARTH_RADIUS;
		// Multiplying by 10000, rounding and dividing keeps four decimal places. For example,
		// 1234.567891 becomes 1234.5679.
		return Math.round(computeResult * 10000) / 10000.0;
	}
	
	/**
	 * 验证手机号码
	 */
	public static boolean isMobileNumber(String mobileNumber) {
		// Requires exactly 11 digits: a leading 1, a second digit from 3 to 8, then nine more.
		String patternString = "^[1][3-8]\\d{9}$";
		Pattern p = Pattern.compile(patternString);
		Matcher m = p.matcher(mobileNumber);
		return m.matches();
	}

	/**
	 * 验证用户名
	 */
	public static boolean isValidAccount(String account) {

		// A letter followed by 5 to 15 letters or digits, so the total length is 6 to 16.
		String patternString = "^[a-zA-Z][a-zA-Z0-9]{5,15}$";
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(account);
		return matcher.matches();
	}

	/**
	 * 验证密码
	 */
	public static boolean isValidPassword(String password) {

		// 6 to 20 characters taken from letters, digits and the punctuation listed in the class.
		String patternString = "^[a-zA-Z0-9_,.-/]{6,20}$";
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * 验证是否为6到20位字母或数字
	 */
	public static boolean isAlphanumeric(String text) {

		String patternString = "^[a-zA-Z0-9]{6,20}$";
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(text);
		return matcher.matches();
	}

	/**
	 * 检验E-mail是否合法
	 * 
	 * @param s
	 *            输入的E-mail地址
	 * @return true/false
	 */
	public static boolean isValidEmail(String s) {
		String RULE = "^([a-z0-9A-Z_]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(RULE);
		Matcher matcher = pattern.matcher(s);
		// Because the pattern is anchored with ^ and $, find() succeeds only when the whole string
		// matches.
		return matcher.find();
	}

	/**
	 * 验证 E-mail地址是否合法（长度18/30）
	 * 
	 */
	public static boolean isValidEmailLimited(String emailAdd) {
		/************** 验证 E-mail地址是否合法 ************/
		boolean tag = true;
		// An empty address counts as valid, so a blank optional field passes.
		if (emailAdd.equals("")) {
			return tag = true;
		}
		// 检验e-mail地址长度是否合法
		else if (emailAdd.getBytes().length > 30) {
			tag = false;
		}
		// 验证是否含有@
		else if ((!(emailAdd.contains("@"))) || !(emailAdd.contains("."))) {
			tag = false;
		}
		// 验证账户名长度是否合法
		else if (emailAdd.lastIndexOf("@") > 18) {
			tag = false;
		} else {
			String RULE = "^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
			Pattern pattern = Pattern.compile(RULE);
			Matcher matcher = pattern.matcher(emailAdd);
			return matcher.matches();
		}
		return tag;
	}

	/**
	 * 生成以当前时间开头、后接4位随机数字的编号
	 */
	public static String generateOrderNo() {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		// Gives 14 timestamp digits plus 4 random digits, 18 characters in all.
		return format.format(now) + generateRandomDigits(4);
	}

	/**
	 * 生成指定数量随机数
	 */
	public static String generateRandomDigits(int length) {
		String repeatStr = "";
		int maxRadix = 123;
		int minRadix = 48;
		// Each draw gives 0 to 122, and only draws from 48 to 57 are kept; cast to char, these are
		// '0' to '9'. The loop stops at the requested length or after 100000 draws.
		for (int i = 0; i < 100000; i++) {
			int intVal = (int) (Math.random() * maxRadix);
			if (intVal >= minRadix && intVal <= 57) {
				repeatStr += (char) intVal;// (char) intVal：强制类型转换
			}
			if (repeatStr.length() == length) {
				break;
			}
		}
		// If too few digits were collected, the fallback is a sequence counting up from 0; for
		// length 4 this is "0123".
		if (repeatStr.length() != length) {
			repeatStr = "";
			for (int i = 0; i < length; i++) {
				repeatStr += i;
			}
		}
		return repeatStr;

	}
	
	//时间格式转换
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(Long time, String style) {
		try {
			// A null time fails on unboxing inside the try, so the catch returns the string
			// "null". The same holds for formatDateTime and formatTimeOfDay.
			Date date = new Date(time);
			SimpleDateFormat sdateformat = new SimpleDateFormat(style);
			return sdateformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return time + "";
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatDateTime(Long time) {
		try {
			Date date = new Date(time);
			SimpleDateFormat sdateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			return sdateformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return time + "";
		}
	}
	@SuppressLint("SimpleDateFormat")
	public static String formatShortDateTime(Long time) {
		try {
			// A null time gets a fixed all-zero placeholder in the same layout as the formatted
			// output.
			if (time == null) {
				return "00-00 00:00";
			}
			Date date = new Date(time);
			SimpleDateFormat sdateformat = new SimpleDateFormat("MM-dd HH:mm");
			return sdateformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return time + "";
		}
	}
	@SuppressLint("SimpleDateFormat")
	public static String formatChineseDateTime(Long time) {
		try {
			if (time == null) {
				return "0月0日 00:00";
			}
			Date date = new Date(time);
			SimpleDateFormat sdateformat = new SimpleDateFormat("MM月dd日 HH:mm");
			return sdateformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return "0月0日 " + time;
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatTimeOfDay(Long time) {
		try {
			Date date = new Date(time);
			SimpleDateFormat sdateformat = new SimpleDateFormat("HH:mm");
			return sdateformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return time + "";
		}
	}
	
	public static TimeSpan getTimeInterval(Long startTime,Long endTime) {
		Logger.debug("DataUtil", "startTime:"+startTime+";"+"endTime:"+endTime);
		TimeSpan timeSpan = null;
		// Expects startTime to be the later time. If it is earlier, a TimeSpan from the
		// no-argument constructor is returned. A null argument throws while unboxing here, before
		// the try.
		if(startTime<endTime){
			return timeSpan = new TimeSpan();
		}
		try{
			// For a difference of 90061000 ms: 90061 seconds, which is 1 day, 1 hour, 1 minute and
			// 1 second.
			Long endDiff = (startTime - endTime)/1000;

			int day=(int)(endDiff/(60*60*24));
			int hour=(int)((endDiff%(60*60*24))/(60*60));
			int minite=(int)((endDiff%(60*60))/60);
			int second=(int)(endDiff%60);
			
			return timeSpan = new TimeSpan(day, hour, minite, second);
		}catch(Exception e){
			e.printStackTrace();
			timeSpan = new TimeSpan();
		}
		return timeSpan;
	}
	
	public static String getCurrentTime(String dateFormat) {
		Calendar c = new GregorianCalendar(); //当前日期 
		Date d = c.getTime();   
		SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
		return sf.format(d);
	}
	
	public static long getCurrentTimeMillis() {
		Calendar c = new GregorianCalendar(); //当前日期 
		Date d = c.getTime();   
		return d.getTime();
	}
	
	public static String getDateAfterDays(int daysLong,String dateFormat) {
		Calendar c = new GregorianCalendar(); //当前日期 
		// Calendar.add carries over month and year boundaries, and a negative count moves back in
		// time. The same holds for the hour and minute variants below.
		c.add(Calendar.DATE,daysLong);        //在当前日期加若干天 
		Date d = c.getTime();                //符合条件的日期值
		SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
		return sf.format(d);
	}
	
	public static String getDateAfterHours(int hoursLong,String dateFormat) {
		Calendar c = new GregorianCalendar(); //当前日期    
	    c.add(Calendar.HOUR_OF_DAY,hoursLong);      //在当前小时加若干小时
	    Date today = c.getTime();                //符合条件的日期值
	    SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
	    return sf.format(today);
	}
	
	public static String getDateAfterMinutes(int minutesLong,String dateFormat) {
		Calendar c = new GregorianCalendar(); //当前日期    
	    c.add(Calendar.MINUTE,minutesLong);      //在当前分钟之后加若干分钟
	    Date today = c.getTime();                //符合条件的日期值
	    SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
	    return sf.format(today);
	}
	
	public static String getThirtyMinutesAgo() {
		Calendar c = new GregorianCalendar(); //当前日期    
	    c.add(Calendar.MINUTE, -30);      //30分钟前
	    Date today = c.getTime();                //符合条件的日期值
	    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    return sf.format(today);
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getTimeIn20Minutes() {
		Calendar c = new GregorianCalendar(); //当前日期    
	    c.add(Calendar.MINUTE, 20);      //20分钟后
	    Date today = c.getTime();                //符合条件的日期值
		// Returns four digits with no separator; formatHourMinute turns this into "HH:mm".
		SimpleDateFormat sf = new SimpleDateFormat("HHmm");
		return sf.format(today);
	}
	
	/**
	 * 设置时间的秒
	 */
	@SuppressLint("SimpleDateFormat")
	public static String setSeconds(int second, String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// Input must match "yyyy-MM-dd HH:mm". On a ParseException the original string is
			// returned unchanged, without seconds.
			Date dateTime = sdf.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTime);
			cal.set(Calendar.SECOND, second);
			// For input ending in "12:30" with second 15, the output ends in "12:30:15".
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(cal.getTimeInMillis()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static String getWeekday(String today){
		
		// Reads fixed positions: year at 0–4, month at 5–7 and day at 8–10, as in "yyyy-MM-dd".
		// Calendar months start at zero, hence the -1.
		int year=Integer.valueOf(today.substring(0,4));
		int month=Integer.valueOf(today.substring(5,7))-1;
		int day=Integer.valueOf(today.substring(8,10));

		Calendar aCalendar = Calendar.getInstance();
		aCalendar.set(year, month, day);
		String weekday="";
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps Sunday to case 0.
		switch (aCalendar.get(Calendar.DAY_OF_WEEK) - 1) {
		case 0:
			weekday = "日";
			break;
		case 1:
			weekday = "一";
			break;
		case 2:
			weekday = "二";
			break;
		case 3:
			weekday = "三";
			break;
		case 4:
			weekday = "四";
			break;
		case 5:
			weekday = "五";
			break;
		case 6:
			weekday = "六";
			break;
		}
		
		return "星期"+weekday;
	}

	public static long parseDateTimeToMillis(String timeStr){
		// Expects exactly "yyyy-MM-dd HH:mm:ss"; shorter input throws from substring, and
		// non-digits throw from Integer.valueOf.
		int year=Integer.valueOf(timeStr.substring(0,4));
		int month=Integer.valueOf(timeStr.substring(5,7))-1;
		int day=Integer.valueOf(timeStr.substring(8,10));
		
		int hour=Integer.valueOf(timeStr.substring(11,13));
		int min=Integer.valueOf(timeStr.substring(14,16));
		int sec=Integer.valueOf(timeStr.substring(17,19));
		
		Calendar c = new GregorianCalendar();
		c.set(year, month, day, hour, min, sec);
		return c.getTime().getTime(); //毫秒  
	}

	public static String getRelativeTime(long timeMillis) {
		String varTime = "";
		Long minute=Long.valueOf("60000");
		Long hour=Long.valueOf("3600000");
		Long day=Long.valueOf("86400000");
		
		Calendar c = new GregorianCalendar(); //当前日期 
		Date d=c.getTime();
		Long now=d.getTime();
		
		c.setTimeInMillis(timeMillis);
		
		Date d1 = c.getTime();                //符合条件的日期值 
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sf.format(d1);
		
		// Checks thresholds from largest to smallest, with months counted as 30 days. A difference
		// of 10 days gives "1周前". A future time or a difference under a minute gives "当前".
		Long diff=now-timeMillis;
		if(diff >= day * 30){
			Long varSec=diff/(day * 30);
			varTime=varSec+"月";
			varSec=diff%(day * 30);
			varTime+="前";
		}else if(diff >= day * 7){
			Long varSec=diff/(day * 7);
			varTime=varSec+"周";
			varSec=diff%(day * 7);
			varTime+="前";
		}else if(diff >= day){
			Long varSec=diff/day;
			varTime=varSec+"天";
			varSec=diff%day;
			varTime+="前";
		}else if(diff >= hour){
			Long varSec=diff/hour;
			varTime=varSec+"小时";
			varSec=diff%hour;
			varTime+="前";
		}else if(diff >= minute){
			Long varSec=diff/minute;
			varTime=varSec+"分钟";
			varTime+="前";
		}else{
			varTime="当前";
		}
		return varTime;
	}

	public static String getRelativeTimeFromUnixSeconds(String timeUnix) {
		String varTime = "";
		Long minute=Long.valueOf("60000");
		Long hour=Long.valueOf("3600000");
		Long day=Long.valueOf("86400000");
				
		Calendar c = new GregorianCalendar(); //当前日期 
		Date d=c.getTime();
		Long now=d.getTime();
				
		// The input is Unix seconds as a decimal string, scaled to milliseconds; non-numeric text
		// throws NumberFormatException.
		c.setTimeInMillis(Long.valueOf(timeUnix)*1000);
		
		Date d1 = c.getTime();                //符合条件的日期值 
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sf.format(d1);
		
		Long diff=now-Long.valueOf(timeUnix)*1000;
		// Uses the same thresholds as getRelativeTime, but a difference under a minute returns an
		// empty string instead of "当前".
		if(diff >= day * 30){
			Long varSec=diff/(day * 30);
			varTime=varSec+"月";
			varSec=diff%(day * 30);
			varTime+="前";
		}else if(diff >= day * 7){
			Long varSec=diff/(day * 7);
			varTime=varSec+"周";
			varSec=diff%(day * 7);
			varTime+="前";
		}else if(diff >= day){
			Long varSec=diff/day;
			varTime=varSec+"天";
			varSec=diff%day;
			varTime+="前";
		}else if(diff >= hour){
			Long varSec=diff/hour;
			varTime=varSec+"小时";
			varSec=diff%hour;
			varTime+="前";
		}else if(diff >= minute){
			Long varSec=diff/minute;
			varTime=varSec+"分钟";
			varTime+="前";
		}
		return varTime;
	}
	
	//17:40
	public static String formatHourMinute(String str) {
		if(str==null || str.equals("")){
			return "";
		}
		// Expects at least four characters in "HHmm" form: "1740" becomes "17:40".
		return str.substring(0,2)+":"+str.substring(2,4);
	}
	public static String formatMonthDay(String str) {
		// Reads month and day from positions 5–7 and 8–10. Integer.valueOf drops leading zeros, so
		// "03" and "05" give "3月5日".
		return Integer.valueOf(str.substring(5,7))+"月"+Integer.valueOf(str.substring(8,10))+"日";
	}
	
	public static String getDayLabel(String dateStr){
		Calendar c = new GregorianCalendar(); //当前日期 
		Date d=c.getTime();
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// Compares formatted yyyy-MM-dd strings, so the input must use the same layout. It checks
		// today, then moves the calendar forward one day at a time.
		if(formatter.format(d).equals(dateStr))
			return "今天";

		c.add(Calendar.DATE, 1);
		if(formatter.format(c.getTime()).equals(dateStr))
			return "明天";
		
		c.add(Calendar.DATE, 1);
		if(formatter.format(c.getTime()).equals(dateStr))
			return "后天";
		
		// Any other date, including past ones, returns null, so callers must handle null.
		return null;
	}
	
	//00:05:34
	public static String formatElapsedTime(long seconds){
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		// In UTC, the epoch instant plus the duration formats as a plain clock reading: 334
		// seconds gives "00:05:34". HH shows the hour of day, so a duration of 24 hours or more
		// only shows its remainder after whole days.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formatter.format(new Date(1000*seconds));
	}
	
	//超过9999999时以万为单位显示，保留一位小数
	public static String formatCount(int count) {
		if (count <= 9999999) {
			return count + "";
		}
		String str = count + "";
		// Drops the last four digits and keeps the next one as the single decimal. For 12345678,
		// sub2 is "1234" and sub is "5", giving "1234.5万".
		String sub = str.substring(str.length() - 4, str.length() - 3);
		String sub2 = str.substring(0, str.length() - 4);
		return sub2 + "." + sub + "万";
	}
	
	//boolean类型为真表示含有字母，否则不含有字母 
    public static boolean containsLetter(String s) 
    { 
        boolean found=false; 
        // Scans the whole string even after a match; Character.isLetter also accepts non-Latin
        // letters. An empty string returns false.
        for(int i=0;i<s.length();++i) 
            if(Character.isLetter(s.charAt(i))) 
                found=true; 
        return found; 
    } 

	//boolean类型为真表示含有数字，否则不含有数字
    public static boolean containsDigit(String s) 
    { 
        boolean found=false; 
        for(int i=0;i<s.length();++i) 
            if(Character.isDigit(s.charAt(i))) 
                found=true; 
        return found; 
    } 
}

/*
 * Parses and formats dates with SimpleDateFormat patterns, creating a new formatter on each call,
 * and builds Chinese labels relative to the current day. getDateContent turns a timestamp into a
 * Date and compares it with today's midnight. It then labels it using getTimeTitle,
 * getDetailedTime, isCurrentWeek and getWeekDay. getDateDistance gives coarser day, month and year
 * counts. The string parsers print failures and return null or an empty string.
 */
package com.zaldetec.office.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Android时间日期格式化的工具类
 * 
 *
 */
public class DateUtil {
	
	/**
	 * Both strings must parse as yyyy-MM-dd. Otherwise parseDate returns null and compareTo throws
	 * NullPointerException. The sign of the result orders the two days.
	 */
	public static int compareDate(String date1, String date2) {
		Date date_1 = parseDate(date1);
		Date date_2 = parseDate(date2);
		int result = date_1.compareTo(date_2);
		return result;
	}
	
	public static Date parseDate(String date_str){
		Date date = null;
		try {
			// parse reads from the start of the string and ignores trailing text, so a "yyyy-MM-dd
			// HH:mm" input still yields that day at midnight.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			date = simpleDateFormat.parse(date_str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return date;
	}
	
	
	/**
	 * 将 2011-11-2 形式的年月日转换成 2011-11-02 形式的年月日
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 * @return
	 */
	public static String getRealDate(int year, int monthOfYear, int dayOfMonth){
		
		String monthSTR = "";
		// monthOfYear is zero-based, as in Calendar.MONTH, so 0 to 8 become "01" to "09". For
		// example, (y, 10, 2) ends in "-11-02".
		if(monthOfYear < 9){
			monthSTR = "0" + (monthOfYear + 1);
		}else{
			monthSTR = ""+(monthOfYear + 1);
		}
		
		String daySTR = "";
		if(dayOfMonth <= 9){
			daySTR = "0" + dayOfMonth;
		}else{
			daySTR = ""+dayOfMonth;
		}
		
		return year+"-"+monthSTR+"-"+daySTR;
	}
	
	/**
	 * 将 10：3这种格式的时间转换成10：03这种格式的时间
	 * @param hourOfDay
	 * @param minuteOfHour
	 * @return
	 */
	public static String getRealDate(int hourOfDay, int minuteOfHour){
		String hourSTR = "";
		// Values under 10 gain a leading zero, so (10, 3) gives "10:03".
		if(hourOfDay <= 9){
			hourSTR = "0" + hourOfDay;
		}else{
			hourSTR = ""+hourOfDay;
		}
		
		String minuteSTR = "";
		if(minuteOfHour <= 9){
			minuteSTR = "0" + minuteOfHour;
		}else{
			minuteSTR = ""+minuteOfHour;
		}
		
		return hourSTR+":"+minuteSTR;
	}
	
	
	/**
	 * 获取当前的系统时间
	 * @return
	 */
	public static String getCurrentTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String str = sdf.format(new Date());
		return str;
	}
	
	/**
	 * 获取当前的系统时间
	 * @return
	 */
	public static String getFestivalCurrentTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		String str = sdf.format(new Date());
		return str;
	}
	
	
	/**
	 * 获取当前的年月及星期几
	 * @return
	 */
	public static String getCurDayInfo(){
		Calendar c=Calendar.getInstance();
		int year=c.get(Calendar.YEAR);//当前年
		int month=c.get(Calendar.MONTH) + 1;//当前月
		int week=c.get(Calendar.DAY_OF_WEEK);
		// Calendar.MONTH is zero-based, hence the +1. The month is not padded, and two spaces
		// precede the weekday from getWeek(int).
		return (""+year+"年"+month+"月").trim()+"  "+getWeek(week);
	}
	
	
	/**
	 * 获取当前的天数，如:1日,2日
	 * @return
	 */
	public static String getCurDay(){
		Calendar c=Calendar.getInstance();
		int date=c.get(Calendar.DATE);//当前日
		String result = null;
		if(date <= 9){
			result = "0" + date;
		}else{
			result = ""+date;
		}
		
		return result;
	}
	
	
	/**
	 * 获取给定的日期是星期几
	 * @param dayOfWeek
	 * @return
	 */
	public static String getWeek(int dayOfWeek){
		String strWeek="";
		// Takes Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday; any other value
		// returns the empty string.
		switch (dayOfWeek){
			case 1: strWeek="星期日";break;
			case 2: strWeek="星期一";break;
			case 3: strWeek="星期二";break;
			case 4: strWeek="星期三";break;
			case 5: strWeek="星期四";break;
			case 6: strWeek="星期五";break;
			case 7: strWeek="星期六";break;
		}
		return strWeek;
	}
	
	
	/**
	 * 计算给定时间与当前时间之间的时间间隔
	 * @param oldStr
	 * @return
	 */
	public static String getDateDistance(String oldStr) {
		// old is read as a date only (midnight), and today is cut to its own midnight. result is
		// therefore a whole number of days in milliseconds, where 86400000 is one day. Two days
		// back gives 172800000, which shows "2天前", and any later day is negative, "未来".
		Date old = StringToDate(oldStr);
		Date now=new Date();
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		String todayStr=format.format(now);
		String resultStr = "";
	    try
	    {
	      Date today = format.parse(todayStr);
	      // oldStr must start with yyyy-MM-dd, because StringToDate otherwise returns null and
	      // old.getTime() throws.
	      long result = today.getTime() - old.getTime();
			if (result < 0) /* 未来时间 */{
				resultStr = "未来";
			} else if (result == 0) /** 当天时间 **/
			{
				resultStr = "今天";
			} else if (result > 0 && result <= 86400000) /** 距离当天24小时以内 **/
			{
				resultStr = "昨天  ";

			} else {
				// Here result exceeds one day, so num starts at 2. Up to 30 it counts days. From
				// 31 to 365 it divides by 30, so 45 gives "1个月前" and 365 gives "12个月前". Above 365
				// it divides by 365, so 400 gives "1年前".
				long num = result / (24 * 60 * 60 * 1000);
				if (num > 0 && num < 31) /* 间隔在一个月以内的人事情况 **/
				{
					resultStr = num + "天前";
				} else if (num >= 31 && num <= 365) {
					num = num / 30;
					resultStr = num + "个月前";
				} else if (num > 365) {
					num = num / 365;
					resultStr = num + "年前";
				}
			}
	    } catch (ParseException e) {
	    	// Only parsing todayStr can throw. The fallback returns the text after the first space
	    	// of oldStr, which therefore must contain a space.
	    	resultStr = oldStr.split(" ")[1];
	      e.printStackTrace();
	    }
	    return resultStr;
	  }
	
	/**
	 * 
	 * @Description: 返回时间内容
	 * @param target
	 * @return
	 * @throws ParseException
	 */
	public static String getDateContent(String target) throws ParseException {
		return getDateContent(target, false);
	}
	
	/**
	 * 
	 * @Description: 返回时间内容
	 * @param target 目标日期
	 * @param addTime 是否在时间后面添加时间
	 * @return
	 */
	public static String getDateContent(String target, boolean addTime){
		String pattern = "yyyy-MM-dd HH:mm:ss";
		// A dot selects the pattern with milliseconds, such as a trailing ".123". On a parse
		// failure the method returns the empty string.
		if(target.contains(".")){
			pattern = "yyyy-MM-dd HH:mm:ss.SSS";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date targetDate;
		try {
			targetDate = format.parse(target);
			if(targetDate != null){
				return getDateContent(targetDate,addTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
		
	}
	
	/**
	 * 计算给定时间与当前时间之间的时间间隔(未来时间，今天，昨天时显示时间段，本周显示周几，本周之前时显示相应的时间，如2014-09-08)
	 * @param old
	 * @param addTime 是否在后面添加时间(当天时间总是带时间)
	 * @return
	 */
	public static String getDateContent(Date old, boolean addTime) throws ParseException {
		Date now=new Date();
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		String todayStr=format.format(now);
		Date today = format.parse(todayStr);
	    // result is today's midnight minus old, in milliseconds; 86400000 is one day. The branches
	    // cover old later than tomorrow's midnight, old from today up to tomorrow's midnight,
	    // yesterday, and earlier.
	    long result = today.getTime() - old.getTime();
	    String resultStr = "";
	    if(result < -86400000){ /*未来时间*/
	    	resultStr = "未来";
	    }else if(result >= -86400000 && result <= 0){/**当天时间**/
	    	// dateToString(...).split(" ")[1] is HH:mm:ss, and getDetailedTime drops the seconds.
	    	// This branch returns at once, so it always shows the time and ignores addTime. At
	    	// 08:15 today, result is -29700000 and the label is "早上 08:15".
	    	resultStr = getTimeTitle(old) + " " + getDetailedTime(dateToString(old).split(" ")[1]);
	    	return resultStr;
	    }else if(result > 0 && result <= 86400000){ /**距离当天24小时以内**/
	    	// Yesterday at 21:30 gives result 9000000 and "昨天  晚上", plus " 21:30" when addTime is
	    	// set.
	    	resultStr = "昨天  " + getTimeTitle(old);
	    }else{
	    	if(isCurrentWeek(old)){ /**旧时间在本周**/
	    		// Older days within the Monday-to-Sunday week get a weekday name. Other days keep
	    		// only the yyyy-MM-dd part.
	    		resultStr = getWeekDay(dateToStr(old));
	    	}else{
	    		resultStr = dateToString(old).split(" ")[0];
	    	}
	    }
	    resultStr = addTime ? resultStr + " " + getDetailedTime(dateToString(old).split(" ")[1]) : resultStr;
	    return resultStr;
   }
	
	
	/**
	 * 根据时间不同，返回凌晨，早上，中午，下午，晚上开头的相应的字符串
	 * @param old
	 * @return
	 */
	private static String getTimeTitle(Date old){
		// Date.getHours reads the hour in the default time zone. The ranges are: 0 to 6 凌晨, 7 to 8
		// 早上, 9 to 12 上午, 13 to 14 中午, 15 to 18 下午, and 19 to 23 晚上.
		int hour = old.getHours();
		String result = "";
		if(hour >= 0 && hour <= 6){
			result = "凌晨";
		}else if(hour > 6 && hour <= 8){
			result = "早上";
		}else if(hour > 8 && hour <= 12){
			result = "上午";
		}else if(hour > 12 && hour <= 14){
			result = "中午";
		}else if(hour > 14 && hour <= 18){
			result = "下午";
		}else{
			result = "晚上";
		}
		return result;
	}
	
	/**
	 * 将Date转换成字符串
	 * @param date
	 * @return
	 */
	public static String dateToString(Date date){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String str = df.format(date);
		return str;
	}
	
	/**
	 * 将Date转换成字符串
	 * @param date
	 * @return
	 */
	public static String dateToStr(Date date){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String str = df.format(date);
		return str;
	}
	
	
	public static boolean isCurrentWeek(Date oldDate){
		// With Monday as the first day, DAY_OF_WEEK 2 moves the calendar to this week's Monday,
		// and 1 moves it to the Sunday that ends the week. Milliseconds keep their current value.
		// Both bounds are inclusive.
		Calendar currentStartDate = new GregorianCalendar();  
		currentStartDate.setFirstDayOfWeek(Calendar.MONDAY); //改为周一为开始
		currentStartDate.set(Calendar.HOUR_OF_DAY, 0); //将小时至0  
		currentStartDate.set(Calendar.MINUTE, 0); //将分钟至0  
		currentStartDate.set(Calendar.SECOND, 0); //将秒至0
		currentStartDate.set(Calendar.DAY_OF_WEEK, 2); //设置本周的开始第一天
		Date startDate = (Date)currentStartDate.getTime().clone();
		
		Calendar currentEndDate = new GregorianCalendar();  
		currentEndDate.setFirstDayOfWeek(Calendar.MONDAY); //改为周一为开始
		currentEndDate.set(Calendar.HOUR_OF_DAY, 23); //将小时至23  
		currentEndDate.set(Calendar.MINUTE, 59); //将分钟至59  
		currentEndDate.set(Calendar.SECOND, 59); //将秒至59
		currentEndDate.set(Calendar.DAY_OF_WEEK, 1); //设置本周的最后一天
		Date endDate = (Date)currentEndDate.getTime().clone();
		
		if((oldDate.getTime() < startDate.getTime()) || (oldDate.getTime() > endDate.getTime())){
			return false;
		}
		
		return true;
	}
	
	
    /**
     * 获得给定的日期是星期几
     * @param DateStr
     * @return
     */
    public static String getWeekDay(String DateStr) {
        // DateStr must be yyyy-MM-dd. Otherwise StringToDate returns null and setTime throws
        // NullPointerException.
        Date date = StringToDate(DateStr);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        String weekDay = "";
        weekDay = getWeek(week);
        return weekDay;
    }
    
   
    public static String getDetailedTime(String time) {
    	// "21:30:05" gives "21:30". Without a colon, lastIndexOf returns -1 and substring throws
    	// StringIndexOutOfBoundsException.
    	return time.substring(0, time.lastIndexOf(":"));
    	
    }
    
    
    
    /**
     * 将周几的写法转换成星期几
     * @param str
     * @return
     */
    public static String getWeek(String str) {
		// 周日 maps to 星期天, unlike getWeek(int), which gives 星期日. Unrecognised text is returned
		// trimmed.
		String s = str.trim();
		if (s.equals("周一")) {
			s = "星期一";
		} else if (s.equals("周二")) {
			s = "星期二";
		} else if (s.equals("周三")) {
			s = "星期三";
		} else if (s.equals("周四")) {
			s = "星期四";
		} else if (s.equals("周五")) {
			s = "星期五";
		} else if (s.equals("周六")) {
			s = "星期六";
		} else if (s.equals("周日")) {
			s = "星期天";
		}
		return s;
	}
    
    public static String getNowDateMonthForm(){
    	Calendar ca = Calendar.getInstance();
    	int year = ca.get(Calendar.YEAR);
    	int month = ca.get(Calendar.MONTH);
    	// The zero-based month is passed as is because getRealDate adds 1. The minimum day is 1,
    	// so the result ends in "-01".
    	int minDay = ca.getActualMinimum(Calendar.DAY_OF_MONTH);
    	return getRealDate(year, month, minDay);
    }
    
    
    public static String getNowDateMonthTo(){
    	Calendar ca = Calendar.getInstance();
    	int year = ca.get(Calendar.YEAR);
    	int month = ca.get(Calendar.MONTH);
    	// The maximum is the month's real length, for example 28 or 29 in February.
    	int maxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
    	return getRealDate(year, month, maxDay);
    }
    
    public static String getNowDate(){
    	Calendar ca = Calendar.getInstance();
    	int year = ca.get(Calendar.YEAR);
    	int month = ca.get(Calendar.MONTH);
    	int day = ca.get(Calendar.DATE);
    	
    	return getRealDate(year, month, day);
    }
    
    public static int getDateOfYearOrMonthOrDay(String dateStr,int index){

    	// index 0, 1 and 2 select the year, month and day parts split on "-". A null input becomes
    	// "" and so fails the blank check. A string with fewer than index+1 parts throws
    	// ArrayIndexOutOfBoundsException. One leading zero is stripped before parseInt, so "07"
    	// becomes 7.
    	if(dateStr == null){
    		dateStr = "";
    	}
    	if (dateStr.trim().equals("")) { 
    		throw new IllegalArgumentException("日期字符串dateStr不能为空！"); 
    	}
    	if (dateStr.trim().equals("")) { 
    		throw new IllegalArgumentException("dateStr应当是xxxx-xx-xx的例如2011-07-08日期形式！"); 
    	} 
    	if (!dateStr.contains("-")) {
    		throw new IllegalArgumentException("dateStr应当是xxxx-xx-xx的例如2011-07-01日期形式！");
    	}
    	if (index <0 || index > 2) {
    		throw new IllegalArgumentException("index应该是0、1或者2");
    	}
    	if (dateStr.trim().equals("")) { throw new IllegalArgumentException("dateStr应当是xxxx-xx-xx的例如2011-07-08日期形式！"); } 
    	int result; 
    	
    	if ((dateStr != null) && (dateStr.length() > 0) && (index >= 0)) {
    		String[] strs = dateStr.split("-");
    		String strItem = strs[index];
    		String resultStr = strItem;
    		if (strItem.startsWith("0")) {
    			resultStr = strItem.substring(1);
    		}
    		result = Integer.parseInt(resultStr);
    	} else {
    		result = 0;
    	} 

		return result;
    }



	/**
     * 将字符串转为时间格式
     * 
     * @param str
     * @return
     */
    public static Date StringToDate(String str){
        // Reads the day only. A ParseException is printed and null is returned, which
        // getDateDistance and getWeekDay then dereference.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    
    public static String DateToString(Date date) {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式 
    	String strDate = sdf.format(date);  
    	return strDate; 
    	
    }
    
    public static String Date2String(Date date){
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式 
    	String strDate = sdf.format(date);  
    	return strDate; 
    }
    
    public static Date String2Date(String str){
    	String pattern = "yyyy-MM-dd HH:mm";
        // The input needs both date and time to the minute; otherwise the method returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        Date date = null;

        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    public static Date StringTurnDate(String str){
    	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    	Date date = null;
    	
    	// Prints the input before parsing. Only hour and minute are read, so the result's date
    	// fields keep the formatter's defaults.
    	System.out.println(str);
    	try {
    		date = sdf.parse(str);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	return date;
    }
    
    
}

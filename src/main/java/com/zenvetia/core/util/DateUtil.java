/*
 * Converts compact digit date strings to dates and back to formatted text, shifting or snapping
 * them in between. Each string-input method calls getDateByFormat, applies one Calendar step, then
 * formats with a new SimpleDateFormat built from the caller's pattern, so no formatter is shared
 * between calls.
 */
package com.zenvetia.core.util;

import com.zenvetia.core.exception.CommonException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateUtil {

	protected static final Log logger = LogFactory.getLog(DateUtil.class);
	/**
	 * Calendar.add keeps the day valid, so 29 February plus one year gives 28 February;
	 * "200903151245" with 1 and "yyyy-MM-dd HH:mm" gives "2010-03-15 12:45".
	 */
	public static String getIncrementYear(String dateStr, int incr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));
		calendar.add(Calendar.YEAR, incr);
		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}
	
	/**
	 * Months carry into the year and the day is clamped to the target month: "20040315" minus 5
	 * gives "2003-10-15", and "20040131" plus 1 gives 29 February 2004.
	 */
	public static String getIncrementMonth(String dateStr, int incr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));
		calendar.add(Calendar.MONTH, incr);
		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);

	}

	/**
	 * Days roll over month and year: "20040315" minus 5 gives "2004-03-10".
	 */
	public static String getIncrementDay(String dateStr, int incr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		calendar.add(Calendar.DAY_OF_MONTH, incr);

		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}

	public static String getIncrementHour(String dateStr, int incr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		// Adding to HOUR moves the time by whole hours like HOUR_OF_DAY, so "20040315124559" minus
		// 13 gives "2004-03-14 23:45:59".
		calendar.add(Calendar.HOUR, incr);

		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}

	public static String getIncrementMinute(String dateStr, int incr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		// Minutes carry into hours: "200403151245" minus 50 gives "2004-03-15 11:55".
		calendar.add(Calendar.MINUTE, incr);

		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}


	public static int getDayOfWeekInMonth(String dateStr) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		// Gives which occurrence of its weekday the day is within the month, that is (day - 1) / 7
		// + 1, so the 15th gives 3 and the 1st to 7th give 1.
		return calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
	}

	public static String getLastDay(String dateStr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		// getActualMaximum follows the month and leap year; the time of day is kept, so
		// "200903151245" becomes "2009-03-31 12:45".
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

		Date date = calendar.getTime();
		
		return new SimpleDateFormat(format).format(date);
	}

	public static String getFirstDay(String dateStr, String format) throws Exception {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}



	public static String getCurrentDate(String format) {

		// A null pattern becomes an empty pattern instead of the NullPointerException
		// SimpleDateFormat throws for null.
		if (format == null) format = "";
		Date nowdate = new GregorianCalendar().getTime();

		return new SimpleDateFormat(format).format(nowdate);
	}


	public static java.util.Date getCurrentDate() {

		return new GregorianCalendar().getTime();
	}





	/**
	 * The input length picks the pattern: 8 digits is yyyyMMdd, 10 adds HH, 12 adds mm, 14 adds
	 * ss; any other length throws CommonException.
	 */
	public static Date getDateByFormat(String dateStr) throws Exception {

		
		SimpleDateFormat simpleDateFormat = null;

		int yyyy = 0;
		int mm   = 0;
		int date = 0;
		int hour = 0;
		int min  = 0;
		int sec  = 0;

		java.util.Date dateformat = null;

		if ( dateStr.length() == 8 ) {
			simpleDateFormat = new SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA);
			// Non-digit text makes Integer.parseInt throw NumberFormatException here, before the
			// parse check below.
			yyyy = Integer.parseInt(dateStr.substring(0, 4));
			mm   = Integer.parseInt(dateStr.substring(4, 6));
			date = Integer.parseInt(dateStr.substring(6, 8));
		} else if ( dateStr.length() == 10 ) {
			simpleDateFormat = new SimpleDateFormat("yyyyMMddHH", java.util.Locale.KOREA);
			yyyy = Integer.parseInt(dateStr.substring(0, 4));
			mm   = Integer.parseInt(dateStr.substring(4, 6));
			date = Integer.parseInt(dateStr.substring(6, 8));
			hour = Integer.parseInt(dateStr.substring(8, 10));
		} else if ( dateStr.length() == 12 ) {
			simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.KOREA);
			yyyy = Integer.parseInt(dateStr.substring(0, 4));
			mm   = Integer.parseInt(dateStr.substring(4, 6));
			date = Integer.parseInt(dateStr.substring(6, 8));
			hour = Integer.parseInt(dateStr.substring(8, 10));
			min  = Integer.parseInt(dateStr.substring(10, 12));
		} else if ( dateStr.length() == 14 ) {
			simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.KOREA);
			yyyy = Integer.parseInt(dateStr.substring(0, 4));
			mm   = Integer.parseInt(dateStr.substring(4, 6));
			date = Integer.parseInt(dateStr.substring(6, 8));
			hour = Integer.parseInt(dateStr.substring(8, 10));
			min  = Integer.parseInt(dateStr.substring(10, 12));
			sec  = Integer.parseInt(dateStr.substring(12, 14));
		} else {
			throw new CommonException("지원 되지 않는 날짜 포멧입니다.");
		}

		// The parsed result only checks that the text matches the pattern and is replaced below.
		// Both SimpleDateFormat and GregorianCalendar are lenient by default, so a value such as
		// month 13 rolls into the next year rather than failing.
		try { 
			dateformat = simpleDateFormat.parse(dateStr); 
		} catch (Exception e) { 
			throw new CommonException("형식에 맞지 않는 날짜가 아닙니다.");
		}

		Calendar calendar = new GregorianCalendar();
		// Calendar months are zero-based, hence mm-1. Fields not set here, such as milliseconds,
		// keep the values from the moment the calendar was created.
		calendar.set( yyyy, mm-1, date, hour, min, sec );

		dateformat = calendar.getTime();

		return  dateformat;
	}

	public static String getStringDateByFormat(String dateStr,String format) throws Exception {

		// Null or whitespace-only input returns an empty string instead of reaching
		// getDateByFormat, which would throw.
		if (StringUtil.isNullOrEmpty(dateStr))
			return "";

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(getDateByFormat(dateStr));

		Date date = calendar.getTime();

		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 일자 변환(Date -> String)
	 * 
	 * @param date
	 * @param format
	 * @return
	 * @throws Exception
	 */
	public static String getDateByFormat(Date date,String format) throws Exception {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return new SimpleDateFormat(format).format(calendar.getTime());
	}

	/**
	 * Splits today's yyyyMMdd string at fixed offsets 4 and 6 into year, month and day, each kept
	 * as zero-padded text such as "03".
	 */
	public static String[] getCurrentDateArr() {
		String currentDate = getCurrentDate("yyyyMMdd");
		String[] currentDateArr = new String[3];
		currentDateArr[0] = currentDate.substring(0, 4);
		currentDateArr[1] = currentDate.substring(4, 6);
		currentDateArr[2] = currentDate.substring(6, 8);
		return currentDateArr;
	}


	/**
	 * Prints sample results of the helpers to standard output for manual checking; the first six
	 * lines match the examples above.
	 */
	public static void main(String[] args) {

		try { 
			System.out.println("1:"+DateUtil.getIncrementMonth("20040315", -5, "yyyy-MM-dd"));
			System.out.println("2:"+DateUtil.getIncrementDay("20040315", -5, "yyyy-MM-dd"));
			System.out.println("3:"+DateUtil.getIncrementHour("20040315124559", -13, "yyyy-MM-dd HH:mm:ss"));
			System.out.println("4:"+DateUtil.getIncrementMinute("200403151245", -50, "yyyy-MM-dd HH:mm"));
			
			System.out.println("5:"+DateUtil.getLastDay("200903151245", "yyyy-MM-dd HH:mm"));
			System.out.println("6:"+DateUtil.getIncrementYear("200903151245", 1 , "yyyy-MM-dd HH:mm"));
			
			StringBuffer stime = new StringBuffer();
			String today = getCurrentDate("yyyyMMddHHmmss"); 
			stime.append(today.substring(0, 10)).append(today.substring(10, 12)).append("00");
			System.out.println("7:"+stime);
			stime.append(today.substring(0, 8)).append("01").append(today.substring(10, 12)).append("00");
			System.out.println("8:"+stime);
		}catch ( Exception e) { 
			e.printStackTrace();
		} 
	}


}

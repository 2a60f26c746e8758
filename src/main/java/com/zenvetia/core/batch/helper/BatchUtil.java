/*
 * Works out when a batch work should next run, as a 14-digit yyyyMMddHHmmss string.
 * getNextExecutionTime matches the work's cycle against configured month, day, hour and minute
 * values and hands off to the matching per-unit method, returning an empty string when none match.
 * Each per-unit method schedules a failed work at the current minute plus the configured retry
 * minutes. Otherwise it lays the first execution time's fields for its unit onto the current time
 * and steps by the work's interval, keeping the result at least the retry time ahead. Distances
 * are plain numeric differences of the digit strings.
 */
package com.zenvetia.core.batch.helper;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.util.StringUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchUtil {

	/**
	 * Shared by all static methods; errors caught in the per-unit calculations are only logged
	 * here and never rethrown.
	 */
	protected static final Log logger = LogFactory.getLog(BatchUtil.class);
	
	
	/**
	 * The cycle is matched with String.equals on the work's value, so a null cycle throws here,
	 * outside any catch.
	 */
	public static String getNextExecutionTime(BatWork work) throws Exception {
		String nextExecutionTime = "";
		
		if(work.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.month"))){
			nextExecutionTime = getNextMonth(work);
			
		}else if(work.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.day"))){
			nextExecutionTime = getNextDay(work);
			
		}else if(work.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.hour"))){
			nextExecutionTime = getNextHour(work);
			
		}else if(work.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.minute"))){
			nextExecutionTime = getNextMinute(work);
			
		}
		
		return nextExecutionTime;
	}
	
	/**
	 * Once the first start has passed, only its minute matters: it is placed into the current
	 * hour, so runs fall on that minute plus whole multiples of the interval.
	 */
	public static String getNextMinute(BatWork work) throws Exception {
		String nextExecutionTime = "";
		
		try{
			
			// A work whose last result equals the configured fail value skips the cycle arithmetic
			// and is retried after the retry delay from now; a null or empty result counts as not
			// failed.
			if(!StringUtil.isNullOrEmpty(work.getBatch_result()) && work.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.fail"))){
				
				nextExecutionTime = getNextExecutionTimeByRetryTime();
							
			}else{
				
				// Current time cut to the minute with seconds forced to 00, so it lines up with
				// the candidates built below.
				String currTime					= DateUtil.getCurrentDate("yyyyMMddHHmm")+"00";
				// In yyyyMMddHHmmss digits 100 is one minute, so the configured retry minutes are
				// scaled by 100 to compare with digit differences; 5 becomes 500.
				long retryTime 					= SGConfigManager.getInt("common.batch-info.retry-time")*100;
				
				if(Long.parseLong(work.getFirst_exe_time()) <= Long.parseLong(currTime)){

					// Keeps only mm; the seconds of first_exe_time are dropped and replaced by 00
					// below.
					nextExecutionTime = work.getFirst_exe_time().substring(10, 12);
					
					StringBuffer sbufNextExecutionTime = new StringBuffer();
					sbufNextExecutionTime.append(currTime.substring(0, 10)).append(nextExecutionTime).append("00");
					nextExecutionTime = sbufNextExecutionTime.toString();					

					// step back while more than one interval ahead, then keep at least the retry time ahead
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getMinute())*100) {
						// Example with interval 10, retry 5 and now 10:30: minute 45 gives 10:45,
						// which is 1500 ahead and above 1000, so one step back gives 10:35, 500
						// ahead and not under the retry, so it stays.
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getMinute())*100) {
							nextExecutionTime = DateUtil.getIncrementMinute(nextExecutionTime, Integer.parseInt(work.getMinute())*-1, "yyyyMMddHHmmss");
						}
						if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementMinute(nextExecutionTime, Integer.parseInt(work.getMinute()), "yyyyMMddHHmmss");
						}
						
					}else {
						// The candidate is not beyond one interval, so whole intervals are added
						// until it is at least the retry time ahead; this also moves a candidate
						// that lies behind now into the future.
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementMinute(nextExecutionTime, Integer.parseInt(work.getMinute()), "yyyyMMddHHmmss");
						}
					}
					
					logger.debug("nextExecutionTime===========>"+nextExecutionTime);
					
					
					
				}else{
					// The first start is still ahead, so it is used as is, unless it is closer
					// than the retry time, in which case it moves one interval later.
					nextExecutionTime = work.getFirst_exe_time();
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
						nextExecutionTime = DateUtil.getIncrementMinute(nextExecutionTime, Integer.parseInt(work.getMinute()), "yyyyMMddHHmmss");
					}
					
					
				}
			}
			
		}catch(Exception e){
			// The value reached so far is returned, which is empty if the failure came before the
			// first assignment.
			logger.error(e,e);
			
		}
		
		return nextExecutionTime;
	}
	
	/**
	 * Same scheme as getNextMinute, with the HHmm of the first execution time laid onto today's
	 * date and steps of the hour interval, counted as 10000 per hour in the digit difference.
	 */
	public static String getNextHour(BatWork work){
		String nextExecutionTime = "";
		
		try{

			if(!StringUtil.isNullOrEmpty(work.getBatch_result()) && work.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.fail"))){
				
				nextExecutionTime = getNextExecutionTimeByRetryTime();
				
			}else{
				
				String currTime				= DateUtil.getCurrentDate("yyyyMMddHHmm")+"00";
				long retryTime 				= SGConfigManager.getInt("common.batch-info.retry-time")*100;
				
				
				logger.debug(Long.parseLong(work.getFirst_exe_time())+"");
				logger.debug(Long.parseLong(currTime)+"");
				
				if(Long.parseLong(work.getFirst_exe_time()) <= Long.parseLong(currTime)){

					nextExecutionTime = work.getFirst_exe_time().substring(8, 12);
					
					StringBuffer sbufNextExecutionTime = new StringBuffer();
					sbufNextExecutionTime.append(currTime.substring(0, 8)).append(nextExecutionTime).append("00");
					nextExecutionTime = sbufNextExecutionTime.toString();
					
					logger.debug(Long.parseLong(nextExecutionTime)+"");
					
					
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getHour())*10000) {
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getHour())*10000) {
							nextExecutionTime = DateUtil.getIncrementHour(nextExecutionTime, Integer.parseInt(work.getHour())*-1, "yyyyMMddHHmmss");
						}
						if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementHour(nextExecutionTime, Integer.parseInt(work.getHour()), "yyyyMMddHHmmss");
						}
						
					}else {
						// Example with interval 4, retry 5 and now 10:30: a first time of 02:15
						// gives 02:15 today, behind now, so steps give 06:15, 10:15, then 14:15,
						// the first at least 500 ahead.
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementHour(nextExecutionTime, Integer.parseInt(work.getHour()), "yyyyMMddHHmmss");
						}
					}
					
					logger.debug("nextExecutionTime===========>"+nextExecutionTime);
					
					
				}else{
					nextExecutionTime = work.getFirst_exe_time();
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
						nextExecutionTime = DateUtil.getIncrementHour(nextExecutionTime, Integer.parseInt(work.getHour()), "yyyyMMddHHmmss");
					}
				}
			}
		}catch(Exception e){
			logger.error(e,e);
		}
		
		return nextExecutionTime;
	}
	
	/**
	 * Lays the ddHHmm of the first execution time onto the current year and month, then steps by
	 * the day interval, counted as 1000000 per day in the digit difference.
	 */
	public static String getNextDay(BatWork work){
		String nextExecutionTime = "";
		try{


			if(!StringUtil.isNullOrEmpty(work.getBatch_result()) && work.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.fail"))){
				
				nextExecutionTime = getNextExecutionTimeByRetryTime();
				
			}else{
				
				String currTime				= DateUtil.getCurrentDate("yyyyMMddHHmm")+"00";
				long retryTime 				= SGConfigManager.getInt("common.batch-info.retry-time")*100;
				
				
				logger.debug(Long.parseLong(work.getFirst_exe_time())+"");
				logger.debug(Long.parseLong(currTime)+"");
				
				if(Long.parseLong(work.getFirst_exe_time()) <= Long.parseLong(currTime)){

					nextExecutionTime = work.getFirst_exe_time().substring(6, 12);
					
					StringBuffer sbufNextExecutionTime = new StringBuffer();
					sbufNextExecutionTime.append(currTime.substring(0, 6)).append(nextExecutionTime).append("00");
					// A day past the end of the current month (the 31st in a 30-day month) rolls over to a real date.
					nextExecutionTime = DateUtil.getStringDateByFormat(sbufNextExecutionTime.toString(), "yyyyMMddHHmmss");
					
					logger.debug(Long.parseLong(nextExecutionTime)+"");
					
					
					// The candidate lies more than the day count times 1000000 ahead, so it is
					// walked back one interval at a time, then pushed forward once if that leaves
					// it under the retry time.
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getDay())*1000000) {
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getDay())*1000000) {
							nextExecutionTime = DateUtil.getIncrementDay(nextExecutionTime, Integer.parseInt(work.getDay())*-1, "yyyyMMddHHmmss");
						}
						if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementDay(nextExecutionTime, Integer.parseInt(work.getDay()), "yyyyMMddHHmmss");
						}
						
					}else {
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementDay(nextExecutionTime, Integer.parseInt(work.getDay()), "yyyyMMddHHmmss");
						}
					}
					
					logger.debug("nextExecutionTime===========>"+nextExecutionTime);
					
					
				}else{
					nextExecutionTime = work.getFirst_exe_time();
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
						nextExecutionTime = DateUtil.getIncrementDay(nextExecutionTime, Integer.parseInt(work.getDay()), "yyyyMMddHHmmss");
					}
				}
			}
		}catch(Exception e){
			logger.error(e,e);
			
		}
		
		return nextExecutionTime;
	}
	
	/**
	 * Lays the MMddHHmm of the first execution time onto the current year and steps with
	 * getIncrementMonth by the month interval; the threshold it is compared against is the month
	 * count times 1000000.
	 */
	public static String getNextMonth(BatWork work){
		String nextExecutionTime = "";
		
		
		
		
		try{

			if(!StringUtil.isNullOrEmpty(work.getBatch_result()) && work.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.fail"))){
				
				nextExecutionTime = getNextExecutionTimeByRetryTime();
				
			}else{
				
				String currTime				= DateUtil.getCurrentDate("yyyyMMddHHmm")+"00";
				long retryTime 				= SGConfigManager.getInt("common.batch-info.retry-time")*100;
				
				
				logger.debug(Long.parseLong(work.getFirst_exe_time())+"");
				logger.debug(Long.parseLong(currTime)+"");
				
				if(Long.parseLong(work.getFirst_exe_time()) <= Long.parseLong(currTime)){

					nextExecutionTime = work.getFirst_exe_time().substring(4, 12);
					
					StringBuffer sbufNextExecutionTime = new StringBuffer();
					sbufNextExecutionTime.append(currTime.substring(0, 4)).append(nextExecutionTime).append("00");
					nextExecutionTime = sbufNextExecutionTime.toString();
					
					logger.debug(Long.parseLong(nextExecutionTime)+"");
					
					
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getMonth())*1000000) {
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) > Long.parseLong(work.getMonth())*1000000) {
							nextExecutionTime = DateUtil.getIncrementMonth(nextExecutionTime, Integer.parseInt(work.getMonth())*-1, "yyyyMMddHHmmss");
						}
						if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementMonth(nextExecutionTime, Integer.parseInt(work.getMonth()), "yyyyMMddHHmmss");
						}
						
					}else {
						while(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
							nextExecutionTime = DateUtil.getIncrementMonth(nextExecutionTime, Integer.parseInt(work.getMonth()), "yyyyMMddHHmmss");
						}
					}
					
					logger.debug("nextExecutionTime===========>"+nextExecutionTime);
					
					
					
				}else{
					nextExecutionTime = work.getFirst_exe_time();
					if(Long.parseLong(nextExecutionTime) - Long.parseLong(currTime) < retryTime) {
						nextExecutionTime = DateUtil.getIncrementMonth(nextExecutionTime, Integer.parseInt(work.getMonth()), "yyyyMMddHHmmss");
					}
				}
			}
				
		}catch(Exception e){
			// As in the other per-unit methods, the error is logged and the value reached so far
			// is returned.
			logger.error(e,e);
			
		}
		
		return nextExecutionTime;
	}
	
	/**
	 * Now, cut to the minute, plus the configured retry minutes; every per-unit method uses this
	 * for a failed work, whatever its cycle.
	 */
	public static String getNextExecutionTimeByRetryTime() throws Exception{
		return DateUtil.getIncrementMinute(DateUtil.getCurrentDate("yyyyMMddHHmm")+"00", SGConfigManager.getInt("common.batch-info.retry-time"),"yyyyMMddHHmmss");
	}
	
	
}

/*
 * Service layer for the batch job admin screens: it turns request parameter maps into paged
 * queries and BatWork records, then passes them to the batch work, batch history and code DAOs,
 * which are injected through setters and must all be set before any call. The list methods first
 * count rows, let a PageNavigator derive the row window, write that window back into the caller's
 * map as start and end, and only then fetch the page. The write methods fill a BatWork from the
 * map and keep only the time unit that matches the configured batch cycle. On failure they log the
 * error and rethrow it as a BizException.
 */
package com.zenvetia.core.web.manage.batch;

import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.batch.helper.BatchUtil;
import com.zenvetia.core.batch.ifac.IBatHistoryDao;
import com.zenvetia.core.batch.ifac.IBatWorkDao;
import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.BizException;
import com.zenvetia.core.util.StringUtil;
import com.zenvetia.core.web.manage.code.ifac.ICodeDao;
import com.zenvetia.core.web.util.PageNavigator;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchBiz {
	
	/**
	 * Logger named after the runtime class, so subclasses log under their own name.
	 */
	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Batch job rows: count, paged list, single read, insert, update and delete.
	 */
	private IBatWorkDao batWorkDao;
	/**
	 * Run history rows, used for paged listing and removed together with a deleted job.
	 */
	private IBatHistoryDao batHistoryDao;
	/**
	 * Common code lookup, used here only for the BATCH_CYCLE option list.
	 */
	private ICodeDao codeDao;
	
	public void setBatWorkDao(IBatWorkDao batWorkDao) {
		this.batWorkDao = batWorkDao;
	}
	public void setBatHistoryDao(IBatHistoryDao batHistoryDao) {
		this.batHistoryDao = batHistoryDao;
	}
	public void setCodeDao(ICodeDao codeDao) {
		this.codeDao = codeDao;
	}
	
	/**
	 * Returns a map with pageNavi and batWorkList. The map is created before any DAO call, so on a
	 * failure the caller gets it partly filled or empty rather than null, and the error is only
	 * logged.
	 */
	public HashMap selBatWorkList(HashMap paramMap) {
		HashMap result = null;
		List list = null;
		try {
			int count = 0;
			result = new HashMap();
			// The total count must be known before the navigator can compute the row window, so
			// this query has to come first.
			count = this.batWorkDao.selectBatWorkListCount(paramMap);
			PageNavigator pageNavi = new PageNavigator();
			pageNavi.setParameterMap(paramMap);
			pageNavi.setTotalRow(count);
			// Fixed at ten rows per page; the start and end window below follows from it.
			pageNavi.setPageSize(10);
			result.put("pageNavi", pageNavi);
			// Start and end are written into the caller's own map as strings, so the list query
			// reads them from the same map and the caller sees them afterwards too.
			paramMap.put("start", Integer.toString(pageNavi.getStartRow()));
			paramMap.put("end", Integer.toString(pageNavi.getEndRow()));
			list = this.batWorkDao.selectBatWorkList(paramMap);
			result.put("batWorkList", list);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return result;
	}

	/**
	 * Same count, navigate, then fetch flow as the job list, but against the history DAO,
	 * returning pageNavi and batHistoryList.
	 */
	public HashMap selBatHistoryList(HashMap paramMap) {
		HashMap result = null;
		List list = null;
		try {
			int count = 0;
			result = new HashMap();
			count = this.batHistoryDao.selBatHistoryListCount(paramMap);
			PageNavigator pageNavi = new PageNavigator();
			pageNavi.setParameterMap(paramMap);
			pageNavi.setTotalRow(count);
			pageNavi.setPageSize(10);
			result.put("pageNavi", pageNavi);
			paramMap.put("start", Integer.toString(pageNavi.getStartRow()));
			paramMap.put("end", Integer.toString(pageNavi.getEndRow()));
			list = this.batHistoryDao.selBatHistoryList(paramMap);
			result.put("batHistoryList", list);
		} catch (Exception e) {
			logger.error(e, e);
		}
		return result;
	}
	
	public HashMap selBatchInfo(HashMap paramMap) {
		HashMap resultMap = new HashMap();
		
		try {
			// The code group key is added to the shared map so the code DAO returns the
			// BATCH_CYCLE options for the form's select list.
			paramMap.put("cd_gid", "BATCH_CYCLE");
			resultMap.put("batchOptionList", this.codeDao.selCodeByGid(paramMap));
			
			// batWork is loaded only when a batch_cd is given, so a missing or empty code yields a
			// new-entry form holding just the option list.
			if(!StringUtil.isNullOrEmpty((String)paramMap.get("batch_cd"))) {
				resultMap.put("batWork", this.batWorkDao.selectBatWork(paramMap));
			}
		} catch (Exception e) {
			logger.error(e, e);
		}
		return resultMap;
	}
	
	/**
	 * Builds a new BatWork from the form fields, with ADMIN_ID as registrant. Returns true only
	 * when the insert returns a non-null value. Any exception, including a null batch_cycle
	 * reaching equals, is logged and rethrown as BizException.
	 */
	public boolean insBatchWork(HashMap paramMap) throws Exception {
		boolean isSuccess = false;
		
		try {
			BatWork param = new BatWork();
			param.setBatch_nm((String)paramMap.get("batch_nm"));
			param.setBatch_cycle((String)paramMap.get("batch_cycle"));
			param.setBatch_option((String)paramMap.get("batch_option"));
			param.setExecute_div((String)paramMap.get("execute_div"));
			param.setFirst_exe_time((String)paramMap.get("first_exe_time"));
			param.setParam1((String)paramMap.get("param1"));
			param.setParam2((String)paramMap.get("param2"));
			param.setParam3((String)paramMap.get("param3"));
			param.setParam4((String)paramMap.get("param4"));
			param.setParam5((String)paramMap.get("param5"));
			param.setUse_div((String)paramMap.get("use_div"));
			param.setSource((String)paramMap.get("source"));
			param.setReg_id((String)paramMap.get("ADMIN_ID"));
			// On insert the first execution time is used as the execution time as-is, with no
			// calculation.
			param.setExecute_time((String)paramMap.get("first_exe_time"));
			
			// Only the unit that matches the configured cycle code keeps its submitted value, and
			// the rest are set to "0". For example, with the day cycle, month, hour and minute
			// become "0" and day is copied from the form. A cycle that matches none of the four
			// leaves all four unset.
			if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.month"))) {
				param.setMonth((String)paramMap.get("month"));
				param.setDay("0");
				param.setHour("0");
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.day"))) {
				param.setMonth("0");
				param.setDay((String)paramMap.get("day"));
				param.setHour("0");
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.hour"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour((String)paramMap.get("hour"));
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.minute"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour("0");
				param.setMinute((String)paramMap.get("minute"));
			}
			
			if(this.batWorkDao.insBatWork(param) != null)
				isSuccess = true;
			
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "배치 작업 등록 에러");
		} 
		
		return isSuccess;
	}
	
	/**
	 * Same field mapping as insert plus batch_cd, which must parse as a long or the call ends in
	 * BizException. Success means at least one row was updated.
	 */
	public boolean updBatchWork(HashMap paramMap) throws Exception {
		boolean isSuccess = false;
		
		try {
			BatWork param = new BatWork();
			
			param.setBatch_cd(Long.parseLong((String)paramMap.get("batch_cd")));
			param.setBatch_nm((String)paramMap.get("batch_nm"));
			param.setBatch_cycle((String)paramMap.get("batch_cycle"));
			param.setBatch_option((String)paramMap.get("batch_option"));
			param.setExecute_div((String)paramMap.get("execute_div"));
			param.setFirst_exe_time((String)paramMap.get("first_exe_time"));
			param.setParam1((String)paramMap.get("param1"));
			param.setParam2((String)paramMap.get("param2"));
			param.setParam3((String)paramMap.get("param3"));
			param.setParam4((String)paramMap.get("param4"));
			param.setParam5((String)paramMap.get("param5"));
			param.setUse_div((String)paramMap.get("use_div"));
			param.setSource((String)paramMap.get("source"));
			param.setReg_id((String)paramMap.get("ADMIN_ID"));
			
			if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.month"))) {
				param.setMonth((String)paramMap.get("month"));
				param.setDay("0");
				param.setHour("0");
				param.setMinute("0");				
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.day"))) {
				param.setMonth("0");
				param.setDay((String)paramMap.get("day"));
				param.setHour("0");
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.hour"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour((String)paramMap.get("hour"));
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.minute"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour("0");
				param.setMinute((String)paramMap.get("minute"));
			}
			
			// The next run time is computed from the cycle fields, so this call must follow the
			// cycle branch above.
			param.setExecute_time(BatchUtil.getNextExecutionTime(param));
			
			if(this.batWorkDao.updBatWork(param) > 0)
				isSuccess = true;
			
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "배치 작업 수정 에러");
		} 
		
		return isSuccess;
	}
	
	/**
	 * Reschedules a job from the result screen: execute_div is forced to Y and the result is
	 * recorded as the configured success code. The next run time is then recomputed from the
	 * submitted cycle.
	 */
	public boolean updBatchWorkForFail(HashMap paramMap) throws Exception {
		boolean isSuccess = false;
		
		try {
			BatWork param = new BatWork();
			
			param.setBatch_cd(Long.parseLong((String)paramMap.get("batch_cd")));
			param.setBatch_nm((String)paramMap.get("batch_nm"));
			param.setExecute_div("Y");
			param.setUse_div((String)paramMap.get("use_div"));
			
			param.setBatch_option((String)paramMap.get("batch_option"));
			param.setParam1((String)paramMap.get("param1"));
			param.setParam2((String)paramMap.get("param2"));
			param.setParam3((String)paramMap.get("param3"));
			param.setParam4((String)paramMap.get("param4"));
			param.setParam5((String)paramMap.get("param5"));
			param.setSource((String)paramMap.get("source"));
			
			param.setBatch_cycle((String)paramMap.get("batch_cycle"));
			param.setFirst_exe_time((String)paramMap.get("first_exe_time"));
			
			param.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.success"));
			
			param.setReg_id((String)paramMap.get("ADMIN_ID"));			
			
			if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.month"))) {
				param.setMonth((String)paramMap.get("month"));
				param.setDay("0");
				param.setHour("0");
				param.setMinute("0");				
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.day"))) {
				param.setMonth("0");
				param.setDay((String)paramMap.get("day"));
				param.setHour("0");
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.hour"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour((String)paramMap.get("hour"));
				param.setMinute("0");
			}else if(param.getBatch_cycle().equals(SGConfigManager.getString("common.batch-info.batch-cycle.minute"))) {
				param.setMonth("0");
				param.setDay("0");
				param.setHour("0");
				param.setMinute((String)paramMap.get("minute"));
			}
			
			param.setExecute_time(BatchUtil.getNextExecutionTime(param));
			
			if(this.batWorkDao.updBatWork(param) > 0)
				isSuccess = true;
			
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "실패된 배치 작업 수정 에러");
		} 
		
		return isSuccess;
	}
	
	/**
	 * Used for a manual run request. It sets only the job key, the five params, source and
	 * execute_div Y, and takes the execution time from the retry calculation rather than from the
	 * job's cycle.
	 */
	public boolean updBatchWorkForExecution(HashMap paramMap) throws Exception {
		boolean isSuccess = false;
		
		try {
			BatWork param = new BatWork();
			
			param.setBatch_cd(Long.parseLong((String)paramMap.get("batch_cd")));

			param.setParam1((String)paramMap.get("param1"));
			param.setParam2((String)paramMap.get("param2"));
			param.setParam3((String)paramMap.get("param3"));
			param.setParam4((String)paramMap.get("param4"));
			param.setParam5((String)paramMap.get("param5"));
			param.setSource((String)paramMap.get("source"));
			param.setExecute_div("Y");
			
			// This call takes no job fields, so the cycle plays no part in the time chosen.
			param.setExecute_time(BatchUtil.getNextExecutionTimeByRetryTime());
			
			if(this.batWorkDao.updBatWork(param) > 0)
				isSuccess = true;
			
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "배치 작업 수정 에러");
		} 
		
		return isSuccess;
	}
	
	/**
	 * Deletes the job first, and removes its history with the same map only when the job delete
	 * affected a row. If no job row was deleted, history is left in place and false is returned.
	 */
	public boolean delBatchWork(HashMap paramMap) throws Exception {
		boolean isSuccess = false;
		
		try {
			
			if(this.batWorkDao.deleteBatWork(paramMap) > 0) {
				// The history delete count is not checked, so a job with no history still counts
				// as deleted.
				this.batHistoryDao.deleteBatHistory(paramMap);
				isSuccess = true;
			}
						
		} catch (Exception e) {
			logger.error(e, e);
			throw new BizException("", "배치 작업 삭제 에러");
		} 
		
		return isSuccess;
	}
}

/*
 * Runs one scheduled job on a thread of its own. start stores the JobVo and launches a thread that
 * runs run, which picks a path from batch_option: a literal SQL statement with PARAM1 to PARAM5
 * substituted into it, or a stored procedure call chosen by how many parameters are non-empty. The
 * outcome is written back to the work row and to the history row that the manager created
 * beforehand, identified by batch_num. The job and runner fields are the state shared between
 * start and the thread, and run clears them in its finally block.
 */
package com.zenvetia.core.batch;

import com.zenvetia.core.batch.domain.BatHistory;
import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.batch.ifac.IBatHistoryDao;
import com.zenvetia.core.batch.ifac.IBatWorkDao;
import com.zenvetia.core.batch.ifac.IJobDao;
import com.zenvetia.core.batch.vo.JobVo;
import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.util.StringUtil;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchJobExecution implements Runnable {
    private final Log logger = LogFactory.getLog(getClass());

    // 수행할 JOB
    private JobVo job;
    // 배치작업 Bean
    private IBatWorkDao batWorkDao;
    // 배치작업이력 Bean
    private IBatHistoryDao batHistoryDao;
    // 수행할 Job을 가져오기위한 Bean
    private IJobDao jobDao;
    /**
     * Handle of the worker thread; set by start and cleared when run ends.
     */
    private Thread runner;

    /**
     * @param batWorkDao the batWorkDao to set
     */
    public void setBatWorkDao(IBatWorkDao batWorkDao) {
        this.batWorkDao = batWorkDao;
    }

    /**
     * @param batHistoryDao the batHistoryDao to set
     */
    public void setBatHistoryDao(IBatHistoryDao batHistoryDao) {
        this.batHistoryDao = batHistoryDao;
    }

    /**
     * @param jobDao the jobDao to set
     */
    public void setJobDao(IJobDao jobDao) {
        this.jobDao = jobDao;
    }

    /**
     * Start 로직
     * @param job
     */
    public void start(JobVo job) {
        // Assigned before the thread starts, so the new thread sees the job.
        this.job = job;
        runner = new Thread(this);
        runner.start();
    }

    /**
     * RUN Method
     */
    public void run() {

        // Calling run without start, or after a run has finished, finds job null and does nothing.
        if (job != null) {
            // 작업이력(BatHistory)
            BatHistory history = new BatHistory();
            try {
                // Stays false when batch_option matches neither configured option, so an unknown
                // option is recorded as a failure.
                boolean isSuccess = false;
                // 일반SQL문 작업인 경우
                if (job.getBatch_option().equals(SGConfigManager.getString("common.batch-info.batch-option.sql"))) {
                    isSuccess = executeSql(history);

                }
                // Procedure작업인 경우
                else if (job.getBatch_option().equals(SGConfigManager.getString("common.batch-info.batch-option.procedure"))) {
                    isSuccess = executeProc(history);
                }

                // 작업결과가 성공인 경우, 공백인 경우 (최초작업인 경우)
                if (StringUtil.isNullOrEmpty(job.getBatch_result()) || job.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.success"))) {
                    // 작업 Update를 위한 VO객체생성
                    BatWork tempBatWork = new BatWork();
                    // Reached only when the job's prior result was empty or success. Any other
                    // prior result leaves the work row untouched, so a work that has failed stays
                    // failed.
                    tempBatWork.setBatch_cd(job.getBatch_cd());
                    // 배치작업이 성공인 경우
                    if (isSuccess) {
                        // Success sets execute_div back to Y; the manager sets it to N before the
                        // job starts.
                        tempBatWork.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.success"));
                        // 실행구분을 'Y'로 Update처리
                        tempBatWork.setExecute_div("Y");
                    }
                    // 배치작업이 실패
                    else {
                        tempBatWork.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.fail"));
                    }
                    // Job update처리
                    batWorkDao.updBatWork(tempBatWork);
                }

                // 작업이력 Update를 위한 VO객체생성
                history.setBatch_num(job.getBatch_num());
                history.setBatch_cd(job.getBatch_cd());
                // End time as a 14-digit yyyyMMddHHmmss string.
                history.setBatch_e_time(DateUtil.getCurrentDate("yyyyMMddHHmmss"));
                // 배치작업이 성공
                if (isSuccess) {
                    history.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.success"));
                }
                // 배치작업이 실패
                else {
                    history.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.fail"));
                }

            } catch (Exception e) {
                // executeSql and executeProc catch their own errors, so exceptions reaching here
                // come from the rest of run, such as the work-row update or a null batch_option.
                logger.error(e, e);
                // 작업이력 Update를 위한 VO객체생성
                history.setBatch_num(job.getBatch_num());
                history.setBatch_cd(job.getBatch_cd());
                history.setBatch_e_time(DateUtil.getCurrentDate("yyyyMMddHHmmss"));
                // 배치작업이 실패
                history.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.fail"));
                // Error text limited to 4000 through getByteCut before it goes into the memo.
                history.setBatch_memo(StringUtil.getByteCut(e.getMessage(), 4000));
            } finally {
                try {
                    // Job history update
                    batHistoryDao.updBatHistory(history);
                } catch (DaoException de) {
                    // If the history update fails, it is only logged, and that history row keeps
                    // the state it had before.
                    logger.error(de, de);
                }

                // 쓰레드 초기화
                runner = null;
                // Clearing job makes a later run call on this instance a no-op.
                job = null;
            }
        }
    }

    /**
     * 배치작업 정보로부터 SQL을 생성하면서 Execute
     * 파라미터로 PARAM1~5까지 지원이 가능하도록 한다.
     * @param history BatHistory
     * @return isSuccessed
     */
    public boolean executeSql(BatHistory history) {
        boolean isSuccessed = false;

        try {
            // Plain text substitution. For example, source "DELETE FROM T WHERE K < PARAM1" with
            // param1 "20" becomes "DELETE FROM T WHERE K < 20".
            String strSQL = job.getSource();
            strSQL = StringUtil.replaceAll(strSQL, "PARAM1", job.getParam1());
            strSQL = StringUtil.replaceAll(strSQL, "PARAM2", job.getParam2());
            strSQL = StringUtil.replaceAll(strSQL, "PARAM3", job.getParam3());
            strSQL = StringUtil.replaceAll(strSQL, "PARAM4", job.getParam4());
            strSQL = StringUtil.replaceAll(strSQL, "PARAM5", job.getParam5());

            HashMap parameters = new HashMap(); // Parameter

            // The finished query text and the raw values are both passed, so the DAO mapping can
            // use either.
            parameters.put("query", strSQL);
            parameters.put("PARAM1", job.getParam1());
            parameters.put("PARAM2", job.getParam2());
            parameters.put("PARAM3", job.getParam3());
            parameters.put("PARAM4", job.getParam4());
            parameters.put("PARAM5", job.getParam5());

            int count = jobDao.bindSql(parameters);
            logger.debug("=============>" + count);
            // Success means only that bindSql did not throw; the returned count is logged, and a
            // count of 0 still counts as success.
            isSuccessed = true;

        } catch (DaoException e) {
            logger.error(e, e);
            // On failure the message is kept in the history memo, and false is returned.
            history.setBatch_memo(StringUtil.getByteCut(e.getMessage(), 4000));
        } catch (Exception e) {
            logger.error(e, e);
            history.setBatch_memo(StringUtil.getByteCut(e.getMessage(), 4000));
        }

        return isSuccessed;
    }

    /**
     * 프로시져 실행
     * 파라미터로 PARAM1~5까지 지원이 가능하도록 한다.
     * @param history BatHistory
     * @return isSuccessed
     */
    public boolean executeProc(BatHistory history) {
        boolean isSuccessed = false;

        try {
            HashMap parameters = new HashMap(); // PARAMETER

            // Preset to empty; after the call these two keys are read back as the procedure's
            // outputs.
            parameters.put("errorCode", ""); // error code
            parameters.put("errorMsg", ""); // error message
            parameters.put("procName", job.getSource());
            // Binding하는 Parameter수가 몇인가... // 1~5개 지원
            int limit = 0;
            // DB에저장된 Param값이 DB의 PARAM1~5까지 어디에 설정되어 있는가에 따라 파라미터를 설정한다.
            if (!StringUtil.isNullOrEmpty(job.getParam1())) {
                // limit counts the non-empty parameters, but each value keeps its own slot key.
                // For example, an empty param1 and a param2 of "A" give limit 1 with only PARAM2
                // in the map, and bindProcedure1 is called.
                limit++;
                parameters.put("PARAM1", job.getParam1());
            }
            if (!StringUtil.isNullOrEmpty(job.getParam2())) {
                limit++;
                parameters.put("PARAM2", job.getParam2());
            }
            if (!StringUtil.isNullOrEmpty(job.getParam3())) {
                limit++;
                parameters.put("PARAM3", job.getParam3());
            }
            if (!StringUtil.isNullOrEmpty(job.getParam4())) {
                limit++;
                parameters.put("PARAM4", job.getParam4());
            }
            if (!StringUtil.isNullOrEmpty(job.getParam5())) {
                limit++;
                parameters.put("PARAM5", job.getParam5());
            }
            // Each count from 1 to 5 has its own DAO call, one per number of bound parameters.
            switch (limit) {
            case 1:
                jobDao.bindProcedure1(parameters);
                break;
            case 2:
                jobDao.bindProcedure2(parameters);
                break;
            case 3:
                jobDao.bindProcedure3(parameters);
                break;
            case 4:
                jobDao.bindProcedure4(parameters);
                break;
            case 5:
                jobDao.bindProcedure5(parameters);
                break;
            // When limit is 0 no procedure is called, and the run is recorded as a failure.
            default:
                // Thrown here and caught by the generic handler below, which stores the message in
                // the memo and returns false.
                throw new Exception("프로시저 파라미터가 없습니다.");
            }
            // errorCode 확인
            logger.debug("errorCode===============>" + parameters.get("errorCode"));
            // errorMsg 확인
            logger.debug("errorMsg===============>" + parameters.get("errorMsg"));

            // A procedure that reports an error code through errorCode has failed.
            if (!StringUtil.isNullOrEmpty((String) parameters.get("errorCode"))) {
                // For example, errorCode "E1" with errorMsg "bad" gives the memo "E1 bad", and the
                // job counts as failed.
                history.setBatch_memo(StringUtil.getByteCut(parameters.get("errorCode") + " " + parameters.get("errorMsg"), 4000));
            } else {
                // 성공적으로 종료됨을 의미한다.
                isSuccessed = true;
            }
        } catch (DaoException e) {
            logger.error(e, e);
            history.setBatch_memo(StringUtil.getByteCut(e.getMessage(), 4000));
        } catch (Exception e) {
            logger.error(e, e);
            history.setBatch_memo(StringUtil.getByteCut(e.getMessage(), 4000));
        }

        // True only when the chosen call finished without an exception and, for procedures, left
        // errorCode empty.
        return isSuccessed;
    }

}

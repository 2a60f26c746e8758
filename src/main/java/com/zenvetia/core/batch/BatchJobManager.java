package com.zenvetia.core.batch;

import com.zenvetia.core.batch.domain.BatHistory;
import com.zenvetia.core.batch.domain.BatWork;
import com.zenvetia.core.batch.helper.BatchUtil;
import com.zenvetia.core.batch.ifac.IBatHistoryDao;
import com.zenvetia.core.batch.ifac.IBatWorkDao;
import com.zenvetia.core.batch.vo.JobVo;
import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.DaoException;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On each poll this loads the due jobs, updates every work row first, then inserts a history row
 * for each job and starts that job's execution thread.
 */
public class BatchJobManager {

    private final Log logger = LogFactory.getLog(getClass());

    // 실행시킬 Job들
    private IBatWorkDao batWorkDao;
    // JOB의 이력을 저장하는데 사용
    private IBatHistoryDao batHistoryDao;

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
     * JOB START처리
     */
    public void startBatchJob() {
        try {
            // JOB reading
            List jobList = selJobList();
            // 시작되어야할 JOB
            Iterator iterator = jobList.iterator();
            // Job초기화
            while (iterator.hasNext()) {
                // Every work row is updated before any thread starts.
                BatWork batWork = (BatWork) iterator.next();
                // A work whose row could not be updated is not started in this poll.
                if (!updBatWork(batWork)) {
                    iterator.remove();
                }
                logger.debug(batWork);
            }

            // JOB 시작
            iterator = jobList.iterator();
            while (iterator.hasNext()) {
                // 시작되어야할 BatchJobExecution호출
                BatWork batWork = (BatWork) iterator.next();
                // A failure of one job is logged and the remaining jobs still start.
                try {
                    // JOB History Insert
                    BatHistory batHistory = new BatHistory();
                    batHistory.setBatch_cd(batWork.getBatch_cd());
                    // The start time is the work row's scheduled execute_time, not the current clock.
                    batHistory.setBatch_s_time(batWork.getExecute_time());
                    batHistory.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.doing"));

                    // insert 후 실제 JOB수행은 쓰레드에서 수행하도록 하고, BatchNum를 반환받는다.
                    Object batchNum = batHistoryDao.insBatHistory(batHistory);

                    // A bean is taken from the context for each job before it is started.
                    BatchJobExecution batchJobExecution = (BatchJobExecution) BatchExecutor.getContext().getBean("batchJobExecution");
                    JobVo jobVo = new JobVo();
                    jobVo.setBatch_cd(batWork.getBatch_cd());
                    jobVo.setBatch_result(batWork.getBatch_result());
                    jobVo.setBatch_option(batWork.getBatch_option());
                    jobVo.setSource(batWork.getSource());
                    jobVo.setBatch_num(Long.parseLong(batchNum.toString()));

                    jobVo.setParam1(batWork.getParam1());
                    jobVo.setParam2(batWork.getParam2());
                    jobVo.setParam3(batWork.getParam3());

                    jobVo.setParam4(batWork.getParam4());
                    jobVo.setParam5(batWork.getParam5());

                    batchJobExecution.start(jobVo);

                    logger.debug(batWork);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
        } catch (Exception e) {
            logger.error(e, e);
        }
    }

    /**
     * 수행해야할 JOB리스트를 불러온다.
     */
    public List selJobList() {
        List jobList = null;
        try {
            HashMap parameters = new HashMap();
            StringBuffer currentTime = new StringBuffer();
            // 초를 00으로 설정한다.
            currentTime.append(DateUtil.getCurrentDate("yyyyMMddHHmm")).append("00");

            logger.debug("execution time : " + currentTime);

            parameters.put("currentTime", currentTime.toString());

            // (year)(month)(day)(hour)(minute)(00) 형식의 현재시간으로 JOB을 불러온다.
            jobList = batWorkDao.selectJobList(parameters);
        } catch (DaoException e) {
            logger.error(e, e);
        } catch (Exception e) {
            logger.error(e, e);
        }
        return jobList;
    }


    /**
     * 동적으로 바뀌는 작업 정보를 Update한다.
     * @param batWork
     * @return 성공 여부
     */
    public boolean updBatWork(BatWork batWork) {
        try {
            // Update를 위한 임시 VO객체 생성
            BatWork tempBatWork = new BatWork();
            tempBatWork.setBatch_cd(batWork.getBatch_cd());
            // 배치작업결과가 '성공'이거나 초기수행시 Update
            if (StringUtil.isNullOrEmpty(batWork.getBatch_result()) || batWork.getBatch_result().equals(SGConfigManager.getString("common.batch-info.batch-result.success"))) {
                // 작업은 현재 '진행중'상태로 변경
                tempBatWork.setBatch_result(SGConfigManager.getString("common.batch-info.batch-result.doing"));
                // 다음 수행할 작업시간을 설정한다.
                tempBatWork.setExecute_time(BatchUtil.getNextExecutionTime(batWork));
            }
            // 배치작업결과가 '진행중','실패'인 것은 시간이 업데이트되는 부분이 제외.
            // 실행구분을 'N'로 Update처리
            tempBatWork.setExecute_div("N");
            logger.debug(tempBatWork);
            // Job update처리
            batWorkDao.updBatWork(tempBatWork);
            return true;
        } catch (DaoException e) {
            logger.error(e, e);
        } catch (Exception e) {
            logger.error(e, e);
        }
        // false when the update failed.
        return false;
    }
}

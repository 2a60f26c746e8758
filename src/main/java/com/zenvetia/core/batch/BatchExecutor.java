/*
 * Starts the batch service: it builds a Spring context from a configured classpath XML name, takes
 * the job manager bean from it, marks work left unfinished by an earlier run as failed, and then
 * polls without end. Each pass asks the manager to start the jobs that are due and then sleeps for
 * the configured interval. The context and manager are static, and getContext() is how other
 * classes reach the context. initContext must run before initBatchWork and before the loop,
 * because both read the context it sets.
 */
package com.zenvetia.core.batch;

import com.zenvetia.core.batch.ifac.IBatWorkDao;
import com.zenvetia.core.config.SGConfigManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BatchExecutor {
    private final Log logger = LogFactory.getLog(getClass());
    // sleepTime (millisecond단위)
    private long sleepTime      = SGConfigManager.getLong("common.batch-info.sleepTime");
    /**
     * Set once by initContext; getContext() returns null before startBatchExecutor has run.
     */
    private static ApplicationContext context;
    private static BatchJobManager batchJobManager;

    public static ApplicationContext getContext() {
        return context;
    }

    /**
     * BatchExecutor 기동처리 로직
     */
    private void startBatchExecutor() {

        // If context creation fails, the error is thrown and the executor stops with it.
        initContext();

        try {
          initBatchWork();
          // The loop only ends when an exception escapes, including an InterruptedException from
          // the sleep, and the method then returns and ends the service.
          while (true) {
              logger.debug("작업 시작");
              batchJobManager.startBatchJob();
              // The sleep starts after startBatchJob returns, so the time between passes is
              // sleepTime plus the time taken to start the jobs.
              Thread.sleep(sleepTime);
          }

        } catch (Exception e) {
            logger.error(e, e);
            e.printStackTrace();
        }

    }


    /**
     * Context 생성
     */
    private void initContext() {
        try {
            //ApplicationContext 생성
            context         = new ClassPathXmlApplicationContext(SGConfigManager.getString("common.batch-info.contextName"));
            batchJobManager = (BatchJobManager) context.getBean("batchJobManager");
        } catch (Exception e) {
            logger.error(e, e);
            // Wrapped as unchecked so that the failure leaves through startBatchExecutor and main
            // instead of being swallowed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 재기동 시 미완료된 작업의 결과처리
     */
    private void initBatchWork() {
        try {
            IBatWorkDao batWorkDao = (IBatWorkDao)context.getBean("batWorkDao");
            batWorkDao.updBatchResultForFail();
        } catch (Exception e) {
            // A failure to reset unfinished work is only logged; polling still starts.
            logger.error(e, e);
        }
    }

    /**
     * Main Method
     * Context는 Executor내부에서 생성하고, Getter는 public static으로 제공한다.
     * @param args
     */
    public static void main(String[] args) {
        BatchExecutor batchExecutor = new BatchExecutor();
        batchExecutor.startBatchExecutor();
    }
}

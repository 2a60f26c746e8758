package com.zenvetia.core.batch.domain;

import com.zenvetia.core.lang.object.BaseObject;

import java.io.Serializable;

/**
 * History Table Domain(VO)
 *
 */
public class BatHistory extends BaseObject implements Serializable {
    /**
     * One row per job run. BatchJobManager inserts it with result doing and a start time.
     * BatchJobExecution later updates it with the end time, result and memo.
     */
    private static final long serialVersionUID = 6063126715802858553L;
    /**
     * Batch No.
     */
    private long batch_num;
    /**
     * Batch Code
     */
    private long batch_cd;
    /**
     * Batch 시작시간
     */
    private String batch_s_time;
    /**
     * Batch 종료시간
     */
    private String batch_e_time;
    /**
     * Batch 수행 결과
     */
    private String batch_result;


    /**
     * Holds the error message, trimmed to 4000 bytes by the execution code.
     */
    private String batch_memo;

    /**
     * Stays 0 until it is set from the key returned by the history insert.
     */
    public long getBatch_num() {
        return batch_num;
    }

    public long getBatch_cd() {
        return batch_cd;
    }

    /**
     * @param batch_num the batch_num to set
     */
    public void setBatch_num(long batch_num) {
        this.batch_num = batch_num;
    }

    /**
     * @param batch_cd the batch_cd to set
     */
    public void setBatch_cd(long batch_cd) {
        this.batch_cd = batch_cd;
    }

    public String getBatch_s_time() {
        return batch_s_time;
    }

    /**
     * @param batch_s_time the batch_s_time to set
     */
    public void setBatch_s_time(String batch_s_time) {
        this.batch_s_time = batch_s_time;
    }

    public String getBatch_e_time() {
        return batch_e_time;
    }

    /**
     * @param batch_e_time the batch_e_time to set
     */
    public void setBatch_e_time(String batch_e_time) {
        this.batch_e_time = batch_e_time;
    }

    public String getBatch_result() {
        return batch_result;
    }

    /**
     * @param batch_result the batch_result to set
     */
    public void setBatch_result(String batch_result) {
        this.batch_result = batch_result;
    }

    public String getBatch_memo() {
        return batch_memo;
    }

    /**
     * @param batch_memo the batch_memo to set
     */
    public void setBatch_memo(String batch_memo) {
        this.batch_memo = batch_memo;
    }
}

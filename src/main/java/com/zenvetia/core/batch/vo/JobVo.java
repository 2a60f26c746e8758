/*
 * Mirrors the run-related fields of BatWork under the same names (option, source and five
 * parameters) with no logic; only batch_num has no counterpart there.
 */
package com.zenvetia.core.batch.vo;

/**
 * One due batch work handed to BatchJobExecution, with the history row (batch_num) it reports to.
 */
public class JobVo {

    private long batch_cd;
    private long batch_num;
    /**
     * Outcome of the run; the tests expect success or fail, the values later seen on the work and
     * on its history row.
     */
    private String batch_result;
    /**
     * sql or procedure, as for BatWork.batch_option; it decides how source and the parameters are
     * used.
     */
    private String batch_option;
    private String source;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;

    public long getBatch_cd() {
        return batch_cd;
    }

    public void setBatch_cd(long batch_cd) {
        this.batch_cd = batch_cd;
    }

    public long getBatch_num() {
        return batch_num;
    }

    public void setBatch_num(long batch_num) {
        this.batch_num = batch_num;
    }

    public String getBatch_result() {
        return batch_result;
    }

    public void setBatch_result(String batch_result) {
        this.batch_result = batch_result;
    }

    public String getBatch_option() {
        return batch_option;
    }

    public void setBatch_option(String batch_option) {
        this.batch_option = batch_option;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }
}

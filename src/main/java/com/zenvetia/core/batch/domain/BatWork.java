/*
 * A plain holder with no logic of its own. Every field is a String except the numeric key
 * batch_cd, so cycle amounts and times stay text, and the code that reads them does any parsing,
 * such as BatchUtil.getNextExecutionTime in BatchUtilTest.
 */
package com.zenvetia.core.batch.domain;

import com.zenvetia.core.lang.object.BaseObject;

import java.io.Serializable;

/**
 * Batch Work Table Domain(VO): one registered batch work; month, day, hour and minute hold the
 * interval of its cycle, execute_time the next run as yyyyMMddHHmmss.
 */
public class BatWork extends BaseObject implements Serializable {

    /**
     * Key of the work; it is a long, so it reads 0 until set. History rows and JobVo carry the
     * same code.
     */
    private long batch_cd;
    private String batch_nm;
    /**
     * The tests use minute, hour, day and month; BatchUtil.getNextExecutionTime returns an empty
     * string for any other value, such as week.
     */
    private String batch_cycle;
    /**
     * In the tests only the part matching batch_cycle is non-zero: cycle hour with hour 2 puts the
     * next run at most two hours, plus the five retry minutes, after now.
     */
    private String month;
    private String day;
    private String hour;
    private String minute;
    /**
     * sql runs source as a statement, with the text PARAM1 replaced by param1; procedure calls
     * source by name, and a null param1 makes that run fail in BatchExecutorTest.
     */
    private String batch_option;
    private String source;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    /**
     * Anchor of the cycle: daily and monthly runs keep its time of day, and monthly runs keep its
     * day too, as BatchUtilTest checks.
     */
    private String first_exe_time;
    private String execute_time;
    /**
     * Y lets a work be picked; a work left at N with result doing is marked fail when
     * BatchExecutor starts.
     */
    private String execute_div;
    /**
     * Holds success, fail or doing; after fail the next execution time is only the retry minutes
     * ahead, not a full interval.
     */
    private String batch_result;
    private String use_div;
    private String reg_id;

    public long getBatch_cd() {
        return batch_cd;
    }

    public void setBatch_cd(long batch_cd) {
        this.batch_cd = batch_cd;
    }

    public String getBatch_nm() {
        return batch_nm;
    }

    public void setBatch_nm(String batch_nm) {
        this.batch_nm = batch_nm;
    }

    public String getBatch_cycle() {
        return batch_cycle;
    }

    public void setBatch_cycle(String batch_cycle) {
        this.batch_cycle = batch_cycle;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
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

    public String getFirst_exe_time() {
        return first_exe_time;
    }

    public void setFirst_exe_time(String first_exe_time) {
        this.first_exe_time = first_exe_time;
    }

    public String getExecute_time() {
        return execute_time;
    }

    public void setExecute_time(String execute_time) {
        this.execute_time = execute_time;
    }

    public String getExecute_div() {
        return execute_div;
    }

    public void setExecute_div(String execute_div) {
        this.execute_div = execute_div;
    }

    public String getBatch_result() {
        return batch_result;
    }

    public void setBatch_result(String batch_result) {
        this.batch_result = batch_result;
    }

    public String getUse_div() {
        return use_div;
    }

    public void setUse_div(String use_div) {
        this.use_div = use_div;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }
}

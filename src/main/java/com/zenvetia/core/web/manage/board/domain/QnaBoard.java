/*
 * Holds one question-and-answer post, made up of the qna_* question fields and the answer_*
 * fields, as a serializable bean of String properties used with the board DAO's QnA methods. Each
 * field has a getter and setter named after its underscored field name. Only qna_title and
 * qna_contents change on read, passing through WebUtil.htmlScriptFilter each time, and every other
 * getter returns the stored value unchanged.
 */
package com.zenvetia.core.web.manage.board.domain;

import com.zenvetia.core.lang.object.BaseObject;
import com.zenvetia.core.web.util.WebUtil;

import java.io.Serializable;

/**
 * 게시판 도메인
 */

public class QnaBoard extends BaseObject implements Serializable{

    private String board_id;
    private String board_seq;
    private String qna_title;
    private String qna_contents;
    private String qna_mail;
    private String qna_writenm;
    private String qna_writeid;
    /**
     * qna_password, like every other field, is stored and returned as given, and no hashing or
     * comparison happens in this class.
     */
    private String qna_password;
    private String reg_dt;
    /**
     * The answer_* fields start null and stay so until set, and nothing here ties answer_dt or the
     * writer fields to answer_replay being present.
     */
    private String answer_replay;
    private String answer_dt;
    private String answer_writenm;
    private String answer_writeid;
    /**
     * secret_yn and blind_yn are plain String flags, and no allowed values are enforced here.
     */
    private String secret_yn;
    private String blind_yn;
    private String read_cnt;

    public String getAnswer_writeid() {
        return answer_writeid;
    }

    public void setAnswer_writeid(String answer_writeid) {
        this.answer_writeid = answer_writeid;
    }

    public String getAnswer_writenm() {
        return answer_writenm;
    }

    public void setAnswer_writenm(String answer_writenm) {
        this.answer_writenm = answer_writenm;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    /**
     * Filtering happens on each call rather than in the setter, so the field keeps the raw text
     * and every read filters it again.
     */
    public String getQna_contents() {
        return  WebUtil.htmlScriptFilter(qna_contents);
    }

    public void setQna_contents(String qna_contents) {
        this.qna_contents = qna_contents;
    }

    public String getQna_mail() {
        return qna_mail;
    }

    public void setQna_mail(String qna_mail) {
        this.qna_mail = qna_mail;
    }

    public String getBoard_seq() {
        return board_seq;
    }

    public void setBoard_seq(String board_seq) {
        this.board_seq = board_seq;
    }

    /**
     * Title filtering matches the contents getter, while qna_writenm and qna_mail are returned
     * unfiltered.
     */
    public String getQna_title() {
        return WebUtil.htmlScriptFilter(qna_title);
    }

    public void setQna_title(String qna_title) {
        this.qna_title = qna_title;
    }

    public String getQna_writeid() {
        return qna_writeid;
    }

    public void setQna_writeid(String qna_writeid) {
        this.qna_writeid = qna_writeid;
    }

    public String getQna_writenm() {
        return qna_writenm;
    }

    public void setQna_writenm(String qna_writenm) {
        this.qna_writenm = qna_writenm;
    }

    public String getRead_cnt() {
        return read_cnt;
    }

     public void setRead_cnt(String read_cnt) {
         this.read_cnt = read_cnt;
     }

     public String getAnswer_dt() {
        return answer_dt;
    }

    public void setAnswer_dt(String answer_dt) {
        this.answer_dt = answer_dt;
    }

    public String getBlind_yn() {
        return blind_yn;
    }

    public void setBlind_yn(String blind_yn) {
        this.blind_yn = blind_yn;
    }

    public String getReg_dt() {
        return reg_dt;
    }

    public void setReg_dt(String reg_dt) {
        this.reg_dt = reg_dt;
    }

    public String getSecret_yn() {
        return secret_yn;
    }

    public void setSecret_yn(String secret_yn) {
        this.secret_yn = secret_yn;
    }

    public String getQna_password() {
        return qna_password;
    }

    public void setQna_password(String qna_password) {
        this.qna_password = qna_password;
    }

    public String getAnswer_replay() {
        return answer_replay;
    }

    public void setAnswer_replay(String answer_replay) {
        this.answer_replay = answer_replay;
    }

}

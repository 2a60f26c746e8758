/*
 * Holds one board post, together with the talk_* fields, as a serializable bean of plain String
 * properties that pass between the board DAO methods and the web layer. Each field has a getter
 * and setter named after its underscored field name, so the bean property names are board_id,
 * board_title and so on. Only the title and contents getters change what they return: they pass
 * the stored value through WebUtil.htmlScriptFilter on every read, while every setter keeps the
 * value as given.
 */
package com.zenvetia.core.web.manage.board.domain;

import com.zenvetia.core.lang.object.BaseObject;
import com.zenvetia.core.web.util.WebUtil;

import java.io.Serializable;

/**
 * 게시판 도메인
 */
public class Board  extends BaseObject implements Serializable{

    /**
     * Every field is a String, counts and dates included; nothing here parses or checks a format,
     * so callers convert values such as read_cnt or reg_dt themselves.
     */
    private String board_id;
    private String board_seq;
    private String board_title;
    private String board_contents;
    private String board_write;
    private String board_mail;
    private String write_id;
    private String reg_dt;
    private String passwd;
    private String pos;
    private String thread;
    private String notice_yn;	//공지여부
    private String read_cnt;
    private String secret_yn;
    private String talk_seq;
    private String talk_write;
    private String talk_writeid;
    private String talk_contents;
    /**
     * Like notice_yn and secret_yn, this flag is stored exactly as given, with no allowed values
     * checked and no default set.
     */
    private String blind_yn;
    /**
     * cnt and fcnt are separate from read_cnt, and nothing in this class sets or derives either of
     * them.
     */
    private String cnt ;
    private String fcnt;

    public String getCnt() {
        return cnt;
    }
    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getFcnt() {
        return fcnt;
    }

    public void setFcnt(String fcnt) {
        this.fcnt = fcnt;
    }

    /**
     * Filtering happens on each call rather than in the setter, so the field keeps the raw text
     * and every read filters it again; no getter here returns the unfiltered contents.
     */
    public String getBoard_contents() {
        return WebUtil.htmlScriptFilter(board_contents);
    }

    public void setBoard_contents(String board_contents) {
        this.board_contents = board_contents;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getBoard_mail() {
        return board_mail;
    }

    public void setBoard_mail(String board_mail) {
        this.board_mail = board_mail;
    }

    public String getBoard_seq() {
        return board_seq;
    }

    public void setBoard_seq(String board_seq) {
        this.board_seq = board_seq;
    }

    /**
     * The title is filtered on read the same way as the contents, while board_write, board_mail
     * and the talk_* fields come back unfiltered.
     */
    public String getBoard_title() {
        return  WebUtil.htmlScriptFilter(board_title);
    }

    public void setBoard_title(String board_title) {
        this.board_title = board_title;
    }

    public String getBoard_write() {
        return board_write ;
    }

    public void setBoard_write(String board_write) {
        this.board_write = board_write;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getWrite_id() {
        return write_id;
    }

    public void setWrite_id(String write_id) {
        this.write_id = write_id;
    }

           public String getTalk_seq() {
        return talk_seq;
    }

    public void setTalk_seq(String talk_seq) {
        this.talk_seq = talk_seq;
    }

    public String getBlind_yn() {
        return blind_yn;
    }

    public void setBlind_yn(String blind_yn) {
        this.blind_yn = blind_yn;
    }

    public String getNotice_yn() {
        return notice_yn;
    }

    public void setNotice_yn(String notice_yn) {
        this.notice_yn = notice_yn;
    }

    public String getRead_cnt() {
        return read_cnt;
    }

    public void setRead_cnt(String read_cnt) {
        this.read_cnt = read_cnt;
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

    public String getTalk_contents() {
        return talk_contents;
    }

    public void setTalk_contents(String talk_contents) {
        this.talk_contents = talk_contents;
    }

    public String getTalk_write() {
        return talk_write;
    }

    public void setTalk_write(String talk_write) {
        this.talk_write = talk_write;
    }

    public String getTalk_writeid() {
         return talk_writeid;
    }

    public void setTalk_writeid(String talk_writeid) {
        this.talk_writeid = talk_writeid;
    }

}

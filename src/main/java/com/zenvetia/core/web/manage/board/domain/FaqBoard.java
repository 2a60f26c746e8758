/*
 * Holds one FAQ entry as a serializable bean of String properties for the board DAO's FAQ methods,
 * with one getter and setter per field, each named after the underscored field. No getter here
 * filters its value, so title and contents come back exactly as set.
 */
package com.zenvetia.core.web.manage.board.domain;

import com.zenvetia.core.lang.object.BaseObject;

import java.io.Serializable;

/**
 * 게시판 도메인
 */
public class FaqBoard extends BaseObject implements Serializable{

 	private String board_id;
 	private String board_seq;
 	/**
 	 * faq_cd and faq_nm sit side by side, but nothing here keeps them consistent, so setting one
 	 * leaves the other unchanged.
 	 */
 	private String faq_cd;
    private String faq_nm;
 	private String faq_title;
 	private String faq_contents;
 	private String faq_writenm;
 	private String faq_mail;
 	/**
 	 * The property name follows the field's spelling, faq_wirteid, so anything that binds by
 	 * property name must use that spelling.
 	 */
 	private String faq_wirteid;
 	private String reg_dt;
 	private String read_cnt;


	public String getBoard_id() {
		return board_id;
	}
	public void setBoard_id(String board_id) {
		this.board_id = board_id;
	}
	public String getBoard_seq() {
		return board_seq;
	}
	public void setBoard_seq(String board_seq) {
		this.board_seq = board_seq;
	}
	public String getFaq_cd() {
		return faq_cd;
	}
	public void setFaq_cd(String faq_cd) {
		this.faq_cd = faq_cd;
	}
	public String getFaq_contents() {
		return faq_contents;
	}
	public void setFaq_contents(String faq_contents) {
		this.faq_contents = faq_contents;
	}
	public String getReg_dt() {
		return reg_dt;
	}
	public void setReg_dt(String reg_dt) {
		this.reg_dt = reg_dt;
	}
	public String getFaq_mail() {
		return faq_mail;
	}
	public void setFaq_mail(String faq_mail) {
		this.faq_mail = faq_mail;
	}
	public String getFaq_title() {
		return faq_title;
	}
	public void setFaq_title(String faq_title) {
		this.faq_title = faq_title;
	}
	public String getFaq_wirteid() {
		return faq_wirteid;
	}
	public void setFaq_wirteid(String faq_wirteid) {
		this.faq_wirteid = faq_wirteid;
	}
	public String getFaq_writenm() {
		return faq_writenm;
	}
	public void setFaq_writenm(String faq_writenm) {
		this.faq_writenm = faq_writenm;
	}
	public String getRead_cnt() {
		return read_cnt;
	}
	public void setRead_cnt(String read_cnt) {
		this.read_cnt = read_cnt;
	}
    public String getFaq_nm() {
        return faq_nm;
    }
    public void setFaq_nm(String faq_nm) {
        this.faq_nm = faq_nm;
    }

}

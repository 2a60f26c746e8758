/*
 * Fields match one to one the map keys of the same names used in SendMailUtilTest; the bean has no
 * logic.
 */
package com.zenvetia.core.mail;

/**
 * 메일 정보: SendMailUtil.send 가 Map 에서 채운다. attached holds the paths of the files to attach.
 */
public class MailBean {

    private String senderMail;
    private String receiverMail;
    private String mailSubject;
    private String mailContent;
    /**
     * Path of an HTML template in which :SENDERMAIL:, :RECEIVERMAIL:, :MAILSUBJECT: and
     * :MAILCONTENT: become the other fields; a path with no file fails with code MAIL.E001 before
     * anything is sent.
     */
    private String mailTemplate;
    private String[] attached;

    public String getSenderMail() {
        return senderMail;
    }

    public void setSenderMail(String senderMail) {
        this.senderMail = senderMail;
    }

    public String getReceiverMail() {
        return receiverMail;
    }

    public void setReceiverMail(String receiverMail) {
        this.receiverMail = receiverMail;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailContent() {
        return mailContent;
    }

    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    public String getMailTemplate() {
        return mailTemplate;
    }

    public void setMailTemplate(String mailTemplate) {
        this.mailTemplate = mailTemplate;
    }

    public String[] getAttached() {
        return attached;
    }

    public void setAttached(String[] attached) {
        this.attached = attached;
    }
}

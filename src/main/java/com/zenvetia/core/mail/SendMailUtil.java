/*
 * Sends an HTML email over SMTP with JavaMail, taking the server settings from SGConfigManager.
 * The Map form copies matching entries onto a MailBean and passes both on. The MailBean form
 * builds the session, sender, recipients, subject, body and file attachments, then sends. The body
 * is either the bean's content as given or a template file filled in by bindTemplate, which also
 * uses the map for extra placeholders. Each failure is logged with the map and rethrown.
 */
package com.zenvetia.core.mail;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.CommonException;
import com.zenvetia.core.util.FileUtil;
import com.zenvetia.core.util.StringUtil;

import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <pre>
 * 이메일 발송 
 * </pre>
 *
 */
public class SendMailUtil {
	
	// log
	protected final static Log logger = LogFactory.getLog(SendMailUtil.class);
			
	/**
	 * 
	 * <pre>
	 * 메일 전송을 담당한다. 
	 * </pre>
	 *
	 * @param map
	 * @throws Exception
	 */
	public static void send(Map map) throws Exception{
		try{
			MailBean mb = new MailBean();
			// Map entries whose keys match MailBean property names set those properties; the whole
			// map is still passed on so bindTemplate can use every entry.
			BeanUtils.copyProperties(mb, map);
			send(mb,map);
		}catch(Exception e){
			// A failure inside the MailBean form is logged there as well, so one failed send gives
			// two error lines.
			logger.error("메일 전송 실패 : " + map,e);
			throw e;
		}
	}
	
	/**
	 * 
	 * <pre>
	 * 메일 전송을 담당한다.
	 * </pre>
	 *
	 * @param mb
	 * @param map
	 * @throws Exception
	 */
	public static void send(MailBean mb, Map map) throws Exception{
		try{
			Properties props = new Properties();
			props.put("mail.smtp.starttls.enable","true");
			props.put("mail.transport.protocol", "smtp");
			props.put("mail.smtp.socketFactory.class","javax.net.ssl.SSLSocketFactory");		
			props.put("mail.smtp.host", SGConfigManager.getString("common.mail-info.smtp.host"));
			props.put("mail.smtp.port", SGConfigManager.getInteger("common.mail-info.smtp.port",new Integer(0)));
			props.put("mail.smtp.auth", new Boolean(SGConfigManager.getBoolean("common.mail-info.smtp.auth")));	
			
			Session session = null;
			if(SGConfigManager.getBoolean("common.mail-info.smtp.auth")){
				// Session.getDefaultInstance hands back one shared session per JVM, so the
				// properties and authenticator given on the first call stay in effect for later
				// sends.
				session = Session.getDefaultInstance(props,
					new Authenticator(){
						public PasswordAuthentication getPasswordAuthentication(){
							// Credentials are read from configuration each time the session asks
							// for them, not when the session is built.
							return new PasswordAuthentication(SGConfigManager.getString("common.mail-info.smtp.user"), 
									SGConfigManager.getString("common.mail-info.smtp.pwd"));
						}
					}
				);		
			}else{
				session = Session.getDefaultInstance(props);
			}
			session.setDebug(SGConfigManager.getBoolean("common.mail-info.smtp.debug"));
			
			Multipart mp = new MimeMultipart();
			MimeMessage msg = new MimeMessage(session);
			
			 /* 발송자 or 발신자 까지  */
			msg.setFrom(new InternetAddress(mb.getSenderMail()));	
			
			/* 수신자까지   */
			InternetAddress[] ia = InternetAddress.parse(mb.getReceiverMail());	
			// InternetAddress.parse accepts a comma-separated list, so one receiver string can
			// name several TO recipients.
			msg.setRecipients(Message.RecipientType.TO, ia);
			
			/* 메일 제목  */
			msg.setSubject(mb.getMailSubject(), "UTF-8");					
			
			/* 첨부파일 - 본문	 */
			MimeBodyPart mbp1 = new MimeBodyPart();						
			// A null or empty template name sends the content as HTML unchanged; otherwise the
			// template file becomes the body and the content only fills its :MAILCONTENT:
			// placeholder.
			if(StringUtil.isNullOrEmpty(mb.getMailTemplate())){
				mbp1.setContent(mb.getMailContent(), "text/html; charset=UTF-8");	
			}else{
				mbp1.setContent(bindTemplate(mb,map), "text/html; charset=UTF-8");
			}
			// The body part is added first, so attachments follow it in the multipart.
			mp.addBodyPart(mbp1);	
			
			logger.debug("sender mail==============>" + mb.getSenderMail() );
			logger.debug("receiver mail============>" + mb.getReceiverMail() );
			logger.debug("content================>" + mbp1.getContent());
			logger.debug("mbp1================>" + mbp1);
			
			 /* 첨부파일 - 파일 추가 */			
			if(mb.getAttached()!=null){
				// Each entry is a file path; the attachment's name is the file name taken from
				// that path, without its folders.
				for(int i=0; i<mb.getAttached().length;i++){
					MimeBodyPart mbp2 = new MimeBodyPart();				
					FileDataSource fds = new FileDataSource(mb.getAttached()[i]);
					mbp2.setDataHandler(new DataHandler(fds));
					mbp2.setFileName(fds.getName());
					mp.addBodyPart(mbp2);
				}
			}	
			msg.setContent(mp);		
			msg.setSentDate(new Date());		
			Transport.send(msg);
		}catch(Exception e){
			logger.error("sendEmail : " + map,  e);
			throw e;
		}
	}
	
	/**
	 * 
	 * <pre>
	 * 메일 템플릿빌드를 담당한다. 
	 * </pre>
	 *
	 * @param mb
	 * @param map
	 * @return
	 * @throws Exception
	 */
	private static String bindTemplate(MailBean mb, Map map) throws Exception{
		String result = null;
		String _template = mb.getMailTemplate();
		// Only the MailBean send calls this, and only when a template name is set, so in practice
		// this branch is taken when FileUtil.isFile rejects the path; the error carries code
		// MAIL.E001.
		if(StringUtil.isNullOrEmpty(_template) || !FileUtil.isFile(_template)){
			logger.error("대상 템플릿 파일이 존재하지 않습니다. : " + _template );
			throw new CommonException("MAIL.E001");
		}else{
			result = FileUtil.readFile(_template, "UTF-8");
			// Values are quoted, so a '$' or '\' in them is inserted as it is; a null value throws
			// NullPointerException.
			result = result.replaceAll(":SENDERMAIL:", Matcher.quoteReplacement(mb.getSenderMail()));
			result = result.replaceAll(":RECEIVERMAIL:", Matcher.quoteReplacement(mb.getReceiverMail()));
			result = result.replaceAll(":MAILSUBJECT:",Matcher.quoteReplacement(mb.getMailSubject()));
			result = result.replaceAll(":MAILCONTENT:",Matcher.quoteReplacement(mb.getMailContent()));		
			result = result.replaceAll(":SELF-URL:",Matcher.quoteReplacement("http://"+SGConfigManager.getString("common.site-info.self-url")));		
			for(Object key : map.keySet()){
				// Every map key with a text value is used as a regex pattern; other values, such as
				// the attached path array, are no placeholders. Fixed placeholders above are
				// replaced first.
				if(map.get(key) instanceof String) result = result.replaceAll((String)key, Matcher.quoteReplacement((String)map.get(key)));
			}
		}
		return result;
	}

}

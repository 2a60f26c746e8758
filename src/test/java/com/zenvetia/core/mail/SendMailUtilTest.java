/*
 * Sends real mail through SendMailUtil.send to a GreenMail SMTPS server started fresh for each
 * test, then reads the received message back. One test checks that every template placeholder is
 * replaced and that the attachment arrives intact. The other checks that a missing template fails
 * with the mail code and sends nothing.
 */
package com.zenvetia.core.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.zenvetia.core.exception.CommonException;

import java.io.File;
import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** GreenMail stands in for the SMTP server (SMTPS on this machine, the port the configuration names). */
public class SendMailUtilTest {

    private GreenMail greenMail;

    /** The test's own SSL setup: trust GreenMail's self-signed certificate. */
    @BeforeClass
    public static void trustTheTestServer() throws Exception {
        // The context becomes the JVM-wide default, so it stays in force for every later SSL
        // connection in the same run, not only for this class.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        SSLContext.setDefault(context);
    }

    @Before
    public void startServer() {
        // A new server for each test, so the received-message counts start at zero.
        greenMail = new GreenMail(new ServerSetup(3465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
        greenMail.start();
    }

    @After
    public void stopServer() {
        greenMail.stop();
    }

    private File file(String name, String text) throws Exception {
        File file = File.createTempFile(name, ".txt");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        // Written as UTF-8 so the non-ASCII text compared later can be read back in the same
        // encoding.
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file;
    }

    private HashMap mail() {
        HashMap map = new HashMap();
        map.put("senderMail", "admin@localhost");
        map.put("receiverMail", "user@localhost");
        map.put("mailSubject", "가입 안내");
        map.put("mailContent", "환영합니다");
        return map;
    }

    @Test
    public void templateMailWithAnAttachmentArrivesWithEveryPlaceholderReplaced() throws Exception {
        HashMap map = mail();
        // The template uses the four mail-field placeholders plus :SELF-URL: and :USERNAME:,
        // neither of which is a mail field.
        map.put("mailTemplate", file("template", "<p>:SENDERMAIL: → :RECEIVERMAIL:</p><h1>:MAILSUBJECT:</h1>"
            + "<div>:MAILCONTENT:</div><a href=':SELF-URL:'>:USERNAME:</a>").getPath());
        File attachment = file("attach", "첨부 내용");
        map.put("attached", new String[] {attachment.getPath()});
        // Any extra map key is replaced as a placeholder too; the $1 in the value must come out
        // literally, so the replacement cannot treat it as a group reference.
        map.put(":USERNAME:", "홍길동 $1");

        SendMailUtil.send(map);

        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("가입 안내", message.getSubject());
        assertEquals("user@localhost", message.getAllRecipients()[0].toString());
        MimeMultipart parts = (MimeMultipart) message.getContent();
        // Two parts: the filled-in HTML body first, then the attachment, named after its temporary
        // file.
        assertEquals(2, parts.getCount());
        assertEquals("<p>admin@localhost → user@localhost</p><h1>가입 안내</h1><div>환영합니다</div>"
            + "<a href='http://localhost:8080'>홍길동 $1</a>", parts.getBodyPart(0).getContent());
        assertEquals(attachment.getName(), parts.getBodyPart(1).getFileName());
        assertEquals("첨부 내용", new String(IOUtils.toByteArray(parts.getBodyPart(1).getInputStream()), "UTF-8"));
    }

    @Test
    public void missingTemplateFailsWithTheMailCode() throws Exception {
        HashMap map = mail();
        map.put("mailTemplate", "/no/such/template.html");
        try {
            SendMailUtil.send(map);
            fail();
        } catch (CommonException e) {
            assertEquals("MAIL.E001", e.getCode());
            // The failure surfaces as a CommonException carrying both the code and its message.
            assertEquals("메일 템플릿 파일이 존재하지 않습니다.", e.getMsg());
        }
        // The failure happens before any mail is sent.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}

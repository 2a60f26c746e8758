/*
 * Serves a stored file as a download. service reads the fid parameter and maps it through the
 * configuration key download.<fid>.downBeanId to a bean name, and doDownLoad asks that
 * BaseDownloadBiz bean for the file's DownloadFileBean. The disk path is built from the configured
 * repository path plus the bean's file path and saved name, and fileDownLoad sets the headers and
 * copies the file into the response. The failures checked before streaming are answered by
 * errorMessage, which sends a small script that shows a configured message and steps the browser
 * back one page.
 */
package com.zenvetia.core.web.servlet;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.util.AssertUtil;
import com.zenvetia.core.util.StringUtil;
import com.zenvetia.core.web.biz.BaseDownloadBiz;
import com.zenvetia.core.web.servlet.vo.DownloadFileBean;
import com.zenvetia.core.web.util.WebUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @Class Name : DownloadServlet.java
 * @Description : 파일 다운로드 처리
 *
 */
public class DownloadServlet extends HttpServlet{

	private static final long serialVersionUID = 3898852809349519845L;
	protected final Log logger = LogFactory.getLog(getClass());

	@SuppressWarnings("unchecked")
	public void service(HttpServletRequest request,
			HttpServletResponse response) {	
		
		Map params = WebUtil.parseRequestMap(request);
		String id  = (String)params.get("fid");
		
		AssertUtil.isNotNullOrNotEmpty(id, "[오류] 다운로드 할 file id 가 null 입니다.");
		
		// When fid is null or empty, no download is tried and code 1 is sent instead. For
		// fid=notice, the bean name is read from download.notice.downBeanId.
		if(!StringUtil.isNullOrEmpty(id)){
			
			params.put("beanId", SGConfigManager.getString("download" +"."+id+".downBeanId"));
			doDownLoad(response, request, params);
			
		}else{
			errorMessage(response, DownloadServlet.ERROR_SIZE_FILEID_NULL);
		}
	}
	
	/**
	 * 다운로드 (파일 정보가 없을경우)에 대한 message code
	 */
	private static final int  ERROR_SIZE_FILEID_NULL = 1;			// 다운로드 컨트롤 id 가 없을경우
	private static final int  ERROR_SIZE_FILEDATA_NULL = 2;			// 다운로드 할 file data 가 null  일경우
	private static final int  ERROR_SIZE_FILEPATH_NULL = 3;			// 다운로드 할 file path none 
	private static final int  ERROR_SIZE_OTHER_NULL = 4;			// 기타

	/**
	 * 다운로드 에러시 error message 로 경고창을 띄워준다.
	 * @param response
	 * @param type message code
	 */
	private void errorMessage(HttpServletResponse response, int type) {
		
		//warning text 출력
		response.setContentType("text/html;charset=euc-kr");  

		String message = null;
		StringBuffer sb = new StringBuffer();
		
		PrintWriter out = null;
		
		try {
			// The page declares euc-kr and the writer encodes with KSC5601, so the Korean message
			// text goes out in a Korean charset. Closing the writer in finally also closes the
			// response stream.
			out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"KSC5601"));

			switch (type) {
			case ERROR_SIZE_FILEID_NULL:
				message = SGConfigManager.getString("common.msg.download.error1");
				break;
			case ERROR_SIZE_FILEDATA_NULL:
				message = SGConfigManager.getString("common.msg.download.error2");
				break;
			case ERROR_SIZE_FILEPATH_NULL:
				message = SGConfigManager.getString("common.msg.download.error3");
				break;
			case ERROR_SIZE_OTHER_NULL:
				message = SGConfigManager.getString("common.msg.download.error4");
				break;
			default : break;
			}
			
			sb.append("<script type='text/javascript'>");
			sb.append("    alert('"+message+"');  ");
			sb.append("    history.back();            ");
			sb.append("</script>                      ");

			out.print(sb.toString());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}catch (IOException io) {
			io.printStackTrace();
		} finally {
			if(null != out) out.close();
		}
	}

	/**
	 * 다운로드 및 서블릿 처리
	 * @param response
	 * @param request
	 * @param params 요청 파라미터
	 */
	private void doDownLoad(HttpServletResponse response, HttpServletRequest request,  Map params) {
		DownloadFileBean fileBean = null;
		File file = null;		
		String encodeFile = null;

		try{

			//	1. 파일 정보 가져오기
			fileBean = ((BaseDownloadBiz)WebUtil.getBeanByBeanID(request,(String)params.get("beanId"))).selFileInfo(params);		
			
			// A null result from selFileInfo is answered with code 2, and nothing is streamed.
			if(null == fileBean){				
				errorMessage(response, DownloadServlet.ERROR_SIZE_FILEDATA_NULL);
				return;
			}			

			//	2. 다운로드 설정
			String encode = URLEncoder.encode(fileBean.getViewFileName(),"UTF-8").replace("+", "%20");
			// URLEncoder writes the display name as UTF-8 percent escapes with spaces as +, so
			// replacing + with %20 turns "report v1.txt" into report%20v1.txt. The text is then
			// re-read through KSC5601 bytes as 8859_1 before it goes into the header.
			encodeFile = new String(encode.getBytes("KSC5601"), "8859_1");
		
			//	3. 파일경로 설정
			StringBuffer buff  = new StringBuffer();
			
			// The parts are appended with no separator added, so the repository path and the
			// stored file path must carry their own trailing separators. Empty parts are simply
			// left out.
			buff.append(SGConfigManager.getString("common.upload-info.repositoryPath"));
			
			if(!StringUtil.isNullOrEmpty(fileBean.getFilePath())){
				buff.append(fileBean.getFilePath());
			}
			
			if(!StringUtil.isNullOrEmpty(fileBean.getSaveFileName())){
				buff.append(fileBean.getSaveFileName());
			}

			// 4.파일 오브젝트 생성
			file = new File(buff.toString());
			
			// A built path that does not exist on disk is answered with code 3.
			if(!file.exists()){
				errorMessage(response, DownloadServlet.ERROR_SIZE_FILEPATH_NULL);
				return;
			}

		}catch (Exception e) {
			// Any exception in these steps, including a failed bean lookup or cast, is logged and
			// answered with code 4.
			logger.error("다운로드 서블릿 에러 doDownLoad  : " + e);
			errorMessage(response, DownloadServlet.ERROR_SIZE_OTHER_NULL);
			return;
		}

		//	5. 다운로드
		fileDownLoad(response, request, file, encodeFile);
	}
	
	/**
	 * 다운로드 헤더를 설정하고 파일 내용을 응답으로 전송한다.
	 * @param response
	 * @param request
	 * @param file
	 * @param fileName
	 */
	private void fileDownLoad(HttpServletResponse response, HttpServletRequest request, File file, String fileName){
		
		try{
			int filesize = (int)file.length();
			String contenttype = null;
			String browser = request.getHeader("User-Agent");
			
			// Only a User-Agent containing MSIE 5.5 gets a disposition without attachment and a
			// placeholder content type. Every other client gets an attachment disposition with
			// application/x-msdownload.
			if (browser != null && browser.indexOf("MSIE 5.5") != -1) {
				response.setHeader("Content-Disposition", "filename=" + fileName + ";");
				contenttype = "doesn/matter";
			} else {
				response.setHeader("Content-Disposition", "attachment;filename=" + fileName + ";");
				contenttype = "application/x-msdownload";
			}
			response.setContentType(contenttype);
			response.setContentLength(filesize);
			
			byte[] buf = new byte[1024];
			
			// Only a regular file is copied, in 1024-byte chunks, until read returns -1. An error
			// while copying is only logged, and the nested finally closes the output before the
			// input.
			if (file.isFile()) {
				BufferedInputStream fin = null;
				BufferedOutputStream outs = null;
				
				try {
					fin = new BufferedInputStream(new FileInputStream(file));
					outs = new BufferedOutputStream(response.getOutputStream());
					
					int read = 0;
					while ((read = fin.read(buf)) != -1){
						outs.write(buf, 0, read);
					}
				}catch (Exception e) {
					logger.error(e.getMessage());
				}finally {
					// fin is closed even if outs.close() throws.
					try { if (outs != null) outs.close(); outs = null; }
					finally { if (fin  != null) fin.close();  fin = null; }
				}
			}			
		}catch (Exception e) {
			logger.error("다운로드 서블릿 에러 fileDownLoad"+" : " + e);
		}
		return ;		
	}	
}

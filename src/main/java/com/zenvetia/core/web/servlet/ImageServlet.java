/*
 * Sends a stored image's bytes straight into the response for display. service maps the fid
 * parameter through the configuration key image.<fid>.imageBeanId to a BaseDownloadBiz bean, and
 * doDownLoad gets the file's DownloadFileBean and builds the path from the repository path, file
 * path and saved name. fileDownLoad then copies the file out. Unlike the download servlet, it
 * writes no error page: a missing id, a null bean, a missing file or an exception ends the request
 * without writing anything.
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
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @Class Name : ImageServlet.java
 * @Description : 이미지 다운로드 서블릿
 *
 */
public class ImageServlet extends HttpServlet {

	private static final long serialVersionUID = -7943098835242723389L;
	protected final Log logger = LogFactory.getLog(getClass());

	@SuppressWarnings("unchecked")
	public void service(HttpServletRequest request, HttpServletResponse response){
		
		Map params = WebUtil.parseRequestMap(request);
		
		logger.debug("###############################");
		logger.debug("0 :::::" + params);
		logger.debug("###############################");
		
		String id = (String)params.get("fid");
		
		AssertUtil.isNotNullOrNotEmpty(id, "[오류] 이미지 처리할 file id 가 null 입니다.");
		
		// For fid=logo, the bean name is read from image.logo.imageBeanId. A null or empty fid
		// returns before any lookup.
		if(!StringUtil.isNullOrEmpty(id)){
			
			params.put("beanId", SGConfigManager.getString("image" + "." + id + "." + "imageBeanId"));
			
			logger.debug("###############################");
			logger.debug("1 :::::" + params);
			logger.debug("###############################");
			
		}else{
			return;
		}

		doDownLoad(response, request, params);

	}
	
	/**
	 * 다운로드 및 서블릿 처리
	 * @param response
	 * @param request
	 * @param params 요청 파라미터
	 */
	@SuppressWarnings("unchecked")
	private void doDownLoad(HttpServletResponse response, HttpServletRequest request, Map params) {

		DownloadFileBean fileBean = new DownloadFileBean();
		File file = null;
		try{

			//	Impl class 호출하여 파일정보 가져오기
			fileBean = ((BaseDownloadBiz)WebUtil.getBeanByBeanID(request,(String)params.get("beanId"))).selFileInfo(params);		
			
			logger.debug("###############################");
			logger.debug(params);
			logger.debug(SGConfigManager.getString("common.upload-info.repositoryPath"));
			logger.debug(fileBean.getFilePath());
			logger.debug(fileBean.getSaveFileName());
			logger.debug("###############################");
			
			if(null == fileBean){
				return;
			}
			
			StringBuffer buff  = new StringBuffer();
			
			// The parts are joined with no separator added, in the same order as for downloads,
			// and empty parts are left out.
			buff.append(SGConfigManager.getString("common.upload-info.repositoryPath"));
			
			if(!StringUtil.isNullOrEmpty(fileBean.getFilePath())){
				buff.append(fileBean.getFilePath());
			}
			
			if(!StringUtil.isNullOrEmpty(fileBean.getSaveFileName())){
				buff.append(fileBean.getSaveFileName());
			}

			logger.debug("load image:" + buff.toString());
			
			file = new File(buff.toString());
			if(!file.exists()){
				return;
			}

		}catch (Exception e) {
			// Exceptions from the bean lookup, the cast or the path building are logged with their
			// stack trace, and nothing is sent.
			logger.error("이미지 서블릿 에러 doDownLoad  : " + e);
			e.printStackTrace();
			return;
		}

		//	화면 view 처리
		fileDownLoad(response, request, file, fileBean);
	}
	
	/**
	 * 파일 형식이 있으면 content type 을 설정하고 파일 내용을 응답으로 전송한다.
	 * @param response
	 * @param request
	 * @param file
	 * @param fileBean
	 */
	private void fileDownLoad(HttpServletResponse response, HttpServletRequest request, File file
			, DownloadFileBean fileBean){
		
		try{

			// The content type is set only when the bean carries a non-empty file type. No
			// Content-Disposition header is set, so the response is not marked as an attachment.
			if(null != fileBean.getFileType() && !"".equals(fileBean.getFileType()))			
				response.setContentType(fileBean.getFileType());			
			
			byte[] buf = new byte[1024];
			
			// A regular file is copied in 1024-byte chunks until read returns -1. Copy errors are
			// only logged, and the finally block closes the output before the input.
			if (file.isFile()) {
				BufferedInputStream fin = null;
				BufferedOutputStream outs = null;
				
				try {
					fin = new BufferedInputStream(new FileInputStream(file));
					outs = new BufferedOutputStream(response.getOutputStream());
					
					int read = 0;
					while ((read = fin.read(buf)) != -1) {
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
			logger.error("이미지 서블릿 에러 fileDownLoad"+" : " + e);
		}
	}	
}

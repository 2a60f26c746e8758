package com.zenvetia.core.web.biz;

import com.zenvetia.core.web.servlet.vo.DownloadFileBean;

import java.util.Map;

/**
 * Subclasses supply file metadata for a download, looked up by request parameters.
 */
public abstract class BaseDownloadBiz  {
	
	
	/**
	 * 다운로드 파일 정보
	 * @param param
	 * @return
	 */
	public abstract DownloadFileBean selFileInfo(Map param);
}

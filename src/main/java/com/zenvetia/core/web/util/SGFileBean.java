package com.zenvetia.core.web.util;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.SGFileUploadException;
import com.zenvetia.core.util.DateUtil;
import com.zenvetia.core.util.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Upload limits and the reject list are read from SGConfigManager when the bean is constructed.
 */
public class SGFileBean implements Serializable {

	protected final Log logger = LogFactory.getLog(getClass());
	private static final long serialVersionUID = -664812641856874996L;

	private String repositoryPath;
	private long totalMaxSize;
	private long fileMaxSize;
	private int fileMaxCnt;
	private List rejectType;
	private String middlePath;

	public SGFileBean(){
		init();
		// A null middlePath means files go straight under the date folder.
		middlePath = null;
	}
	public SGFileBean(String middle){
		init();
		middlePath = middle;
	}

	/**
	 * 설정파일을 로딩한다.
	 */
	public void init(){
		repositoryPath = SGConfigManager.getString("common.upload-info.repositoryPath");
		totalMaxSize = SGConfigManager.getLong("common.upload-info.totalMaxSize");
		fileMaxSize = SGConfigManager.getLong("common.upload-info.fileMaxSize");
		fileMaxCnt = SGConfigManager.getInt("common.upload-info.fileMaxCnt");
		rejectType = SGConfigManager.getList("common.upload-info.rejectType");
	}

	/**
	 * 실제적인 파일의 물리적 저장경로를 구한다.
	 * @return String
	 */
	public String getRealSavePath(){
		StringBuffer sb = new StringBuffer();
		sb.append(repositoryPath);
		sb.append(getMiddleSavePath());
		// Result is repositoryPath + middle path + "/yyyyMMdd/", with "/" changed to the platform
		// separator.
		return StringUtil.replaceAll(sb.toString(), "/", File.separator);
	}

	/**
	 *
	 * @param path String		/file
	 */
	public void setMiddleSavePath(String path){
		StringBuffer sb = new StringBuffer();
		
		// path must be non-empty, and "/" alone also fails at charAt(0) once trimmed. One trailing
		// separator is removed and a leading one is added if missing, e.g. "file/" becomes
		// "/file".
		int len = path.length() - 1;
		if(path.charAt(len) == '/' || path.charAt(len) == File.separatorChar){ // 경로에서 맨 뒤에 / 가 있을경우 제거.
			path = path.substring(0, len);
		}

		if(path.charAt(0) != '/' && path.charAt(0) != File.separatorChar){ 
			sb.append(File.separator);
		}
		sb.append(StringUtil.replaceAll(path, "/", File.separator));
		middlePath = sb.toString();
	}

	/**
	 * 중간 저장 디렉토리 경로를 생성한다.
	 */
	public String getMiddleSavePath(){
		StringBuffer sb = new StringBuffer();
		// The date folder is always appended, with or without a middle path.
		if(middlePath == null){
			sb.append(getDatePath());
		}else{
			sb.append(middlePath);
			sb.append(getDatePath());
		}
		return StringUtil.replaceAll(sb.toString(), "/", File.separator);
	}

	/**
	 * URI용 파일경로.
	 * @return String
	 */
	public String getMiddleURIPath(){
		return StringUtil.replaceAll(getMiddleSavePath(), File.separator, "/");
	}

	/**
	 * 날짜(yyyyMMdd)에 대한 디렉토리 경로를 구한다.
	 * @return String
	 */
	public String getDatePath(){
		StringBuffer sb = new StringBuffer();
		// The date is read on every call, so calls on either side of midnight give different
		// folders.
		sb.append(File.separator).append(DateUtil.getCurrentDate("yyyyMMdd"));
		sb.append(File.separator);
		return sb.toString();
	}


	/**
	 * 저장될 파일의 이름만을 구한다.
	 * 파일 이름은 파일 업로도된 시각을 Milli초로 바꾼 값과 파일의 확장자명이다.
	 * @param fullName		SRC의 파일명.
	 * @return String		SAVE될 이름
	 * @throws FileUploadException
	 */
	public String getSaveFileName(String fullName) throws FileUploadException{

		StringBuffer sb = new StringBuffer();

		int len = fullName.length();
		int dot = fullName.lastIndexOf(".");

		// An extension is taken only when the dot is not the first character and something follows
		// it. The reject check applies only then.
		if(dot > 0 && len > dot+1){
			String fileType = fullName.substring(dot+1);
			if(checkRejectFile(fileType)){
				throw new FileUploadException();
			}
			sb.append(".").append(fileType);
		}
		// The name is the current millis plus the extension, e.g. "1700000000000.jpg". The 100 ms
		// sleep moves the clock on before the next call; if interrupted, the name is still
		// returned.
		sb.insert(0, String.valueOf(System.currentTimeMillis()));
		try { // 다음 파일명과 겹치지 않도록 잠시 대기한다.
			Thread.sleep(100);
		} catch (InterruptedException e) {                 
			e.printStackTrace();
		}                

		return sb.toString();
	}

	/**
	 * 저장될 파일의 이름만을 구한다.
	 * 파일 이름은 파일 업로도된 시각을 Milli초로 바꾼 값과 순번, 파일의 확장자명이다.
	 * @param fullName		SRC의 파일명.
	 * @param idx			순번
	 * @return String		SAVE될 이름
	 * @throws SGFileUploadException
	 */
	public String getSaveFileName(String fullName, int idx) throws SGFileUploadException{

		StringBuffer sb = new StringBuffer();

		int len = fullName.length();
		int dot = fullName.lastIndexOf(".");

		if(dot > 0 && len > dot+1){
			String fileType = fullName.substring(dot+1);
			if(checkRejectFile(fileType)){
				throw new SGFileUploadException("FU001",fileType);
			}
			sb.append(".").append(fileType);
		}
		// The index digits are appended after the millis, e.g. millis 1700000000000 with idx 2
		// gives "17000000000002.pdf". Distinct indexes separate names made in the same
		// millisecond.
		sb.insert(0, String.valueOf(System.currentTimeMillis()) + String.valueOf(idx));
		
		return sb.toString();
	}

	
	/**
	 * 허용되지 않는 파일인지 검사한다.
	 * @param fileType String 확장자명
	 * @return boolean 허용되지 않는 파일이면 true를 아니면 false를 반환
	 */
	public boolean checkRejectFile(String fileType){
		logger.debug(rejectType);
		logger.debug(fileType);
		// The extension is lowercased before lookup, so reject list entries must be lowercase.
		return rejectType.contains(fileType.toLowerCase());
	}

	/**
	 * 업로드된 파일의 삭제
	 * @param deleteFileList List
	 */
	public void deleteFile(List deleteFileList){
		int listSize = deleteFileList.size();
		HashMap rowData = new HashMap();
		String fileName = null;
		for(int i=0; i<listSize; i++){
			rowData = (HashMap)deleteFileList.get(i);
			fileName = (String)rowData.get("saveFileName");
			String filePath = (String)rowData.get("filePath"); // 저장 당시의 중간 경로(날짜 폴더 포함)
			// A row with filePath is resolved under repositoryPath. A row without one uses today's
			// date folder. Missing files are skipped and the delete result is ignored.
			File f = new File(filePath == null ? getRealSavePath() + fileName : repositoryPath + StringUtil.replaceAll(filePath, "/", File.separator) + fileName);
			if(f.exists()){
				f.delete();
			}
		}
	}

	public long getTotalMaxSize(){
		return totalMaxSize;
	}

	public long getFileMaxSize(){
		return fileMaxSize;
	}

	public int getFileMaxCnt(){
		return fileMaxCnt;
	}
}

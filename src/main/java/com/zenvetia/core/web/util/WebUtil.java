/*
 * Helpers for servlet request handling: reading and writing session attributes, escaping HTML,
 * deriving a view name from the URI, and turning request parameters into a map. The process method
 * is the entry point for parameter binding and branches on whether the request is multipart. Plain
 * requests go through parseRequestMap. Multipart requests go through processMultipart, which binds
 * form fields into the caller's map, hands each accepted file to processFileField and then
 * saveFile, and deletes files already written if any limit or save check fails. Uploads use the
 * shared static requestEncoding to decode form field values.
 */
package com.zenvetia.core.web.util;

import com.zenvetia.core.config.SGConfigManager;
import com.zenvetia.core.exception.SGFileUploadException;
import com.zenvetia.core.util.AssertUtil;
import com.zenvetia.core.util.FileUtil;
import com.zenvetia.core.util.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class WebUtil {
    protected static final Log logger = LogFactory.getLog(WebUtil.class);
    /**
     * Read once when the class loads, from the common.requestEncoding setting; processMultipart
     * uses it to decode every multipart form field value.
     */
    private static String requestEncoding = SGConfigManager.getString("common.requestEncoding");

    /**
     * 세션정보를 세션에 Set한다.
     * 
     * @param userInfo
     * @param request
     * @param sessionName
     */
    public static void setSession(Object userInfo, HttpServletRequest request, String sessionName) {
        // getSession() creates a session if the request has none, so this always has a session to
        // store into.
        request.getSession().setAttribute(sessionName, userInfo);
    }


    /**
     * 세션정보를 세션에서 Get하여 반환한다.
     * 
     * @param request
     * @param sessionName
     * @return
     */
    public static Object getSessionAttribute(HttpServletRequest request, String sessionName) {

        // Passing false means a read never creates a session; with no session the method returns
        // null, just as for a missing attribute.
        HttpSession session = request.getSession(false);
        Object ret = null;
        if (session != null) {
            ret = session.getAttribute(sessionName);
        } // if
        return ret;
    } // getSessionAttribute

    /**
     * 세션 Remove 
     * 
     * @param request
     * @param sessionName
     */
    public static void removeSession(HttpServletRequest request, String sessionName) {

        // Like setSession, this creates an empty session when none exists before removing the
        // attribute.
        request.getSession().removeAttribute(sessionName);

    }

    /**
     * IP 반환
     * 
     * @param request
     * @return
     */
    public static Object getRemoteIp(HttpServletRequest request) {
        // This is the address the servlet container reports for the peer, which may be a proxy
        // rather than the end client.
        return request.getRemoteAddr();
    }


    /**
     * XSS 기본: Html 특수문자 치환
     * 
     * @param str
     * @return
     */
    public static String htmlFilter(String str) {
        // A null input returns an empty string, not null, so callers can print the result
        // directly.
        if (str == null)
            return "";

        StringBuffer out = new StringBuffer();
        char temp[] = str.toCharArray();

        int size = temp.length;
        // Only the four characters < > " and ' are replaced; everything else is copied as is, e.g.
        // <a href='x'> becomes &lt;a href=&#039;x&#039;&gt;.
        for (int i = 0; i < size; i++) {
            if (temp[i] == '<')
                out.append("&lt;");
            else if (temp[i] == '>')
                out.append("&gt;");
            else if (temp[i] == '"')
                out.append("&quot;");
            else if (temp[i] == '\'')
                out.append("&#039;");
            else
                out.append(temp[i]);
        }
        return out.toString();
    }

    /**
     * XSS: Script 태그만 치환
     * 
     * @param str
     * @return
     */
    public static String htmlScriptFilter(String str) {

        // Null and empty input come back unchanged, so unlike htmlFilter a null stays null.
        if (str == null || str.equals("")) {
            return str;
        } else {
            String input = str.replaceAll("(?i)<script>", "&lt;script&gt;");
            input = input.replaceAll("(?i)</script>", "&lt;/script&gt;");
            input = input.replaceAll("<SCRIPT>", "&lt;script&gt;");
            input = input.replaceAll("</SCRIPT>", "&lt;/script&gt;");
            input = input.replaceAll("<SCRIPT", "&lt;script");
            // The case-insensitive prefix pattern also catches tags with attributes, e.g. <ScRiPt
            // src=y> becomes &lt;script src=y>; replacements always use lowercase.
            input = input.replaceAll("(?i)<script", "&lt;script");

            return input;
        }
    }

    /**
     * 파일업로드 사용여부 체크
     * 
     * @param request
     * @return
     */
    public static boolean isMultipart(HttpServletRequest request) {
        return ServletFileUpload.isMultipartContent(request);
    }

    /**
     * url 로부터 default 뷰이름 추출
     * 
     * 주의 : sg확장자를 이용하는 경우 - pass묶어버림
     * 
     * @param httpRequest
     * @return
     */
    public static String getViewName(HttpServletRequest httpRequest) {
        String url = httpRequest.getRequestURI();

        // Everything from the first ".sg" on is cut, e.g. /board/list.sg gives /board/list. A URI
        // without ".sg" is returned whole.
        if (url.indexOf(".sg") != -1) {
            url = url.substring(0, url.indexOf(".sg"));
        }

        return url;
    }

    /**
     * MultipartRequest(form다중 파일업로드 form)과 일반 전송request 을 구분해서 
     * 자동으로 파라미터를 파싱해준다. 
     * 
     * @param request HttpServletRequest
     * @param fileBean SGFileBean
     * @param bindmap HashMap
     * @return Map
     * @throws SGFileUploadException
     */
    public static Map process(HttpServletRequest request, SGFileBean fileBean, HashMap bindmap)
                                  throws SGFileUploadException {

        Map<String, Object> map = null;

        // all request parameter map 정보를 보내줌.
        if (isMultipart(request)) {
            // A default SGFileBean supplies the upload limits and paths when the caller gives
            // none; the plain-request branch never needs one.
            if (null == fileBean) {
                fileBean = new SGFileBean();
            }
            // For multipart requests the caller's bindmap is filled and returned, so bindmap must
            // not be null. The plain branch ignores bindmap and builds a new map.
            map = processMultipart(request, fileBean, bindmap);
        } else {
            // all request parameter map 정보를 보내줌.
            map = parseRequestMap(request);
        }

        return map;
    }

    /**
     * 일반 폼의 parameter정보를 받아서 map으로 돌려준다.
     * 
     * @param request HttpServletRequest
     * @return Map
     */
    public static HashMap parseRequestMap(HttpServletRequest request) {

        // all request parameter map 정보를 보내줌.
        Enumeration e = request.getParameterNames();
        // Besides every request parameter, the map always holds the request URI under
        // "requestURI".
        HashMap map = new HashMap();

        //requestURI 정보 셋팅.
        map.put("requestURI", request.getRequestURI());

        while (e.hasMoreElements()) {

            String fieldName = (String) e.nextElement();
            String[] values = request.getParameterValues(fieldName);

            if (null != values) {
                // A parameter becomes an ArrayList when it repeats or its name contains "_list"
                // anywhere. For example, a=1&a=2 gives [1, 2], ids_list=5 gives [5], and b=3 gives
                // the String 3.
                if (values.length > 1 || fieldName.lastIndexOf("_list") != -1) {

                    int length = values.length;
                    ArrayList itemList = new ArrayList();
                    for (int i = 0; i < length; i++) {
                        itemList.add(values[i]);
                    }

                    map.put(fieldName, itemList);
                } else {
                    map.put(fieldName, values[0]);
                }
            }
        }
        return map;
    }

    /**
     * 멀티파트 RequestParameter를 파싱.
     * 
     * @param request
     * @param fileBean
     * @param bindmap
     * @return
     * @throws SGFileUploadException
     */
    public static Map processMultipart(HttpServletRequest request, SGFileBean fileBean, HashMap bindmap)
                                           throws SGFileUploadException {
        // bindmap is both input and output: existing entries are merged with, not replaced by,
        // repeated form fields.
        AssertUtil.isNotNull(bindmap, "bindMap \uc740 null \uc77c\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
        boolean success = true;
        String message = "";
        String code = "";
        List uploadList = new ArrayList();
        DiskFileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);
        int cnt = 0;
        long cumulSize = 0;
        bindmap.put("requestURI", request.getRequestURI());

        try {
            List itemList = new ArrayList();
            Iterator iterator = null;
            FileItem item = null;
            // 멀티폼이 잘못된 값으로 넘어와 에러가 왔을 경우 처리
            try {
                // If parsing fails, the error is logged, itemList stays empty, and success is
                // false, so the method still reaches the failure branch and throws.
                itemList = upload.parseRequest(request);
            } catch (FileUploadException e) {
                success = false;
                logger.error(e, e);
            }

            iterator = itemList.iterator();

            while (iterator.hasNext()) {
                item = (FileItem) iterator.next();
                String fieldName = item.getFieldName();
                // field속성이 input일 경우
                if (item.isFormField()) {
                    String value = item.getString(requestEncoding);

                    Object obj = bindmap.get(fieldName);
                    // The first value for a plain name is stored as a String. A second value turns
                    // it into a two-element list, and later values are appended to that list.
                    // Names containing "_list" always get a list, even with one value.
                    if (obj == null && fieldName.lastIndexOf("_list") == -1) {
                        bindmap.put(fieldName, value);
                    } else {
                        ArrayList list = new ArrayList();
                        if (obj == null) {
                            list.add(value);
                        } else if (obj instanceof String) {
                            list.add(obj);
                            list.add(value);
                        } else {
                            // The existing list instance is appended to in place.
                            list = (ArrayList) obj;
                            list.add(value);
                        }

                        bindmap.put(fieldName, list);
                    }
                    // field속성이 file일 경우
                } else if (success) {

                    // Empty file inputs (size 0) are ignored and do not count toward any limit.
                    if (item.getSize() > 0) {
                        cumulSize += item.getSize();
                        // The running total is checked before the single-file limit, so a file
                        // breaking both gets FU004. For example, with a total limit of 10 MB,
                        // files of 6 MB and 5 MB reach 11 MB on the second file and fail with
                        // FU004.
                        if (success && cumulSize > fileBean.getTotalMaxSize()) {
                            success = false;
                            code = "FU004";
                        }
                        if (success && item.getSize() > fileBean.getFileMaxSize()) {
                            success = false;
                            code = "FU003";
                        }

                        // Files beyond getFileMaxCnt are skipped without raising an error; cnt
                        // counts only files that were processed and is passed on as each file's
                        // sequence number.
                        if (success && fileBean.getFileMaxCnt() > cnt) {

                            try {
                                processFileField(item, uploadList, fileBean, cnt);
                                cnt++;
                            } catch (SGFileUploadException e) {
                                code = e.getCode();
                                success = false;
                            }
                        }
                    }
                } //else if
            }//enf while
        } catch (java.io.UnsupportedEncodingException e) {
            logger.error("\ud30c\ub77c\ubbf8\ud130 \uc778\ucf54\ub529 \uc2e4\ud328", e);
        }
        // 파일 업로드 실패
        if (!success) {

            // Files already written and recorded in uploadList are removed before the exception is
            // raised, so a failed request leaves no partial upload behind.
            fileBean.deleteFile(uploadList); // 실패시 업로드된 파일 삭제
            logger.error("\ud30c\uc77c\uc5c5\ub85c\ub4dc  \uc2e4\ud328");

            if (StringUtil.isNullOrEmpty(message)) {
                throw new SGFileUploadException(code);
            } else {
                throw new SGFileUploadException(code, message);
            }
        }

        // On success, callers find one map per stored file under "uploadList".
        bindmap.put("uploadList", uploadList);


        return bindmap;
    }

    /**
     * 첨부 파일 정보 구성
     * 
     * @param item FileItem 파일 정보
     * @param fileList List UPload List
     * @param fileBean UPload 관련 빈 객체
     * @param cnt 파일 순서(외부용)
     * @throws SGFileUploadException
     * 
     */
    private static void processFileField(FileItem item, List fileList, SGFileBean fileBean, int cnt)
                                                      throws SGFileUploadException {
        AssertUtil.isNotNull(fileBean, "[\uc624\ub958] \ud30c\uc77c \uc800\uc7a5 \uc815\ubcf4 \ube48\uc774 null \uc785\ub2c8\ub2e4.");

        String realFileName = item.getName();
        // The stored name is derived from the client-supplied name before any path is stripped
        // from it.
        String saveFileName = fileBean.getSaveFileName(realFileName, cnt);
        String filePath = fileBean.getMiddleSavePath();

        realFileName = FileUtil.toCurrentPath(realFileName);
        // Only the text after the last File.separator is kept as the displayed source name.
        realFileName = realFileName.substring(realFileName.lastIndexOf(File.separator) + 1);
        // 파일 저장
        HashMap saveInfoMap = new HashMap();

        try {
            saveFile(item, fileBean.getRealSavePath(), saveFileName);
            saveInfoMap.put("success", "Y");
        } catch (SGFileUploadException e) {
            // SGFileUploadException is rethrown so processMultipart can record its code and fail
            // the request. Any other save error is logged instead, and the file is still listed
            // with success "N".
            throw e;
        } catch (Exception e) {
            logger.error("\ud30c\uc77c\uc800\uc7a5 \uc2e4\ud328 : " + fileBean.getRealSavePath() + realFileName + "\n\r", e);
            saveInfoMap.put("success", "N");
        }

        saveInfoMap.put("contentType", item.getContentType());
        saveInfoMap.put("fieldName", item.getFieldName());
        saveInfoMap.put("sourceFileName", realFileName);
        saveInfoMap.put("saveFileName", saveFileName);
        saveInfoMap.put("filePath", filePath);
        saveInfoMap.put("fileRealPath", fileBean.getRealSavePath());
        // The size is stored as a String, like every other value in this map.
        saveInfoMap.put("fileSize", String.valueOf(item.getSize()));

        // 최종적으로 생성되는 데이터
        fileList.add(saveInfoMap);
    }


    /**
     * <p>
     * 파일 물리적인 저장소 위치에 저장. </p>
     * 
     * @param item final FileItem UPload 파일 정보
     * @param path final String 저장될 실제경로
     * @param fileName final String UPlaod 파일이름 
     * @return boolean <true> : 파일 생성 성공
     * 
     * @exception Exception 디렉토리 생성 실패(F002) 또는 파일 쓰기 실패
     */
    private static boolean saveFile(final FileItem item, final String path, final String fileName)
                                                                               throws Exception {


        // path and fileName are joined directly, so path must already end with a separator. The
        // method either returns true or throws.
        if (FileUtil.makeDir(path)) {

            item.write(new File(path + fileName));

        } else {
            // F002 is raised when the target directory cannot be created; this reaches
            // processMultipart through processFileField's rethrow.
            throw new SGFileUploadException("F002");
        }

        return true;

    }

    public static String nullCheck(String val) {
        if (val == null) {
            return "";
        }

        return val;
    }

    /**
     * Returns defaultValue only for null; an empty string is returned as is.
     */
    public static String nullCheck(String val, String defaultValue) {
        if (val == null) {
            return defaultValue;
        }

        return val;
    }

    public static Object getBeanByBeanID(HttpServletRequest request, String beanName) {
        // This throws IllegalStateException when no root web application context is registered,
        // and request.getSession() creates a session if none exists.
        WebApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(request.getSession()
                                                                                                            .getServletContext());
        return context.getBean(beanName);
    }
}

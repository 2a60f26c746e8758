/*
 * Null-tolerant string helpers: substring replacement, null defaults, blank checks, byte-length
 * truncation, extension extraction and currency formatting. All methods are static; getLastPreFix
 * uses nullToStr to turn a null name into an empty one, and DateUtil relies on isNullOrEmpty for
 * its blank check.
 */
package com.zenvetia.core.util;

import java.text.NumberFormat;

public class StringUtil {
    
    /**
     * Replaces every non-overlapping occurrence, scanning left to right, so ("aaa", "aa", "x")
     * gives "xa" and ("a-b-c", "-", "+") gives "a+b+c"; a null source returns null.
     */
    public static String replaceAll(String a_szSource, String a_szFrom, String a_szTo) {
        if( a_szSource == null ) {
            return null;
        }
        
        // An empty a_szFrom would match at the same index forever, so the source is returned as is.
        if( a_szFrom == null || a_szFrom.length() == 0 || a_szTo == null ) {
            return a_szSource;
        }

        StringBuffer l_sbRet = new StringBuffer();

        int l_nIndex    = 0;
        int l_nFindPos  = a_szSource.indexOf(a_szFrom);
        int l_nFromSize = a_szFrom.length();

        while( l_nFindPos >= 0 ) {
            // Copies the text between the previous match end and this match, then the replacement,
            // and resumes the search just past the match.
            l_sbRet.append(a_szSource.substring(l_nIndex, l_nFindPos));
            l_sbRet.append(a_szTo);
            l_nIndex    = l_nFindPos + l_nFromSize;
            l_nFindPos  = a_szSource.indexOf(a_szFrom, l_nIndex);
        }

        // Appends the tail after the last match, or the whole source when nothing matched.
        l_sbRet.append(a_szSource.substring(l_nIndex));
        return l_sbRet.toString();
    }
    /**
     * null 일 경우 발생하는 메세지
     * @param _msg
     * @return
     */
    public static String nullToStr(String _msg) {
        if(_msg == null)
            return "";
        else 
            return _msg;
    }
    /**
     * null 일 경우 발생하는 메세지
     * @param _msg  체크값
     * @param _nullmsg null일 경우 값
     * @return
     */
    public static String nullToStr(String _msg, String _nullmsg) {
        if(_msg == null)
            return _nullmsg;
        else 
            return _msg;
    }
    /**
     * null 또는 공백 체크
     * @param str
     * @return Boolean
     */
    public static boolean isNullOrEmpty(String str) {
        int strLen;
        
        // A string made only of Character.isWhitespace characters also counts as empty, so "  \t"
        // returns true.
        if( str == null || (strLen = str.length()) == 0 )
            return true;
        
        for( int i = 0; i < strLen; ++i ) {
            if( !Character.isWhitespace(str.charAt(i)) )
                return false;
        }
                
        return true;
    }
    
    /**
     * 바이트 길이 기준 문자열 cut
     * @param koreanString
     * @param num
     * @return
     */
    public static String getByteCut(String koreanString, int num) {
        
        if (koreanString == null || koreanString.equals("")) {
            return koreanString;
        }
        
        // Byte length uses the platform default charset, so a non-ASCII character may count as two
        // or more bytes depending on it.
        byte[] koreanByte = koreanString.getBytes();
        
        if (koreanByte.length > num) {
            
            String preCutString = koreanString;
            int i = 0;
            
            String subString = "";
            String cutString = "";
            byte[] byteByte;
            cutString = preCutString.substring(0, 1);
            
            // Takes whole characters until the byte total reaches num, so the kept text can exceed
            // num by part of a character; "abcdef" with 3 gives "abc...". The ellipsis is added on
            // top of the cut.
            while (i < num) {
                byteByte = cutString.getBytes();
                i += byteByte.length;
                subString += cutString;
                preCutString = preCutString.substring(1);
                if (preCutString.length() == 1) {
                    cutString = preCutString;
                } else if (preCutString.length() > 1) {
                    cutString = preCutString.substring(0, 1);
                }
            }
            return subString+"...";
        } else {
            return koreanString;
        }
    }
    

    /**
     * . 이후의 문장 리턴
     * @param fileName
     * @return
     */
    public static String getLastPreFix(String fileName) {
        fileName = nullToStr( fileName );
        
        String lastPostFix = null;
        
        // Takes the text after the last dot: "a.tar.gz" gives "gz"; with no dot, or a dot only at
        // index 0 as in ".profile", the whole name is returned, and null gives an empty string.
        int lastIndexOfPre = fileName.lastIndexOf('.');
        if ( lastIndexOfPre > 0 ) {
            lastPostFix = fileName.substring(lastIndexOfPre + 1, fileName.length());
        } else {
            lastPostFix = fileName;
        }
        
        return lastPostFix;
    }
    
    
    /**  
     * 통화 형식 변환
     * @param num  
     * @return  
     */  
    public static String getNumberFormat(int num) {   
        try { 
            // Uses the default locale's currency format, so symbol, grouping and decimals follow
            // the JVM locale.
            return NumberFormat.getCurrencyInstance().format(num);
        } catch (NumberFormatException nfe) {   
            return "0";   
        }   
    }   
    public static String getNumberFormat(long num) {   
        try { 
            return NumberFormat.getCurrencyInstance().format(num);
        } catch (NumberFormatException nfe) {   
            return "0";   
        }   
    }   
    /**
     * Prints a sample currency formatting of 1234567890.
     */
    public static void main(String args[]) throws IllegalArgumentException {
 
    	System.out.println(getNumberFormat(1234567890));
    }
}

package com.zenvetia.core.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 파일 관련 유틸리티
 */
public class FileUtil {

    /**
     * 경로 구분자('/', '\')를 현재 시스템의 구분자로 바꾼다.
     */
    public static String toCurrentPath(String path) {
        if (path == null) return null;
        // Both replacements always run, so mixed input such as a/b\c ends with one kind of
        // separator.
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }

    /**
     * 디렉토리를 만든다. 이미 있으면 true.
     */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        // True for an existing directory without calling mkdirs, which returns false when it
        // creates nothing.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 일반 파일이 있는지 확인한다.
     */
    public static boolean isFile(String path) {
        return new File(path).isFile();
    }

    /**
     * 파일 전체를 주어진 인코딩의 문자열로 읽는다.
     */
    public static String readFile(String path, String encoding) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoded once after every byte is in, so a multi-byte character split across two
            // 4096-byte reads stays whole.
            return out.toString(encoding);
        } finally {
            // Closes the file even when a read or the decoding fails.
            in.close();
        }
    }
}

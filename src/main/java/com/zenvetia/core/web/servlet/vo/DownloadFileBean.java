package com.zenvetia.core.web.servlet.vo;

/**
 * A stored file as DownloadServlet and ImageServlet read it back: filePath + saveFileName under the
 * repository path, sent as viewFileName with fileType as its content type.
 */
public class DownloadFileBean {

    /**
     * Only the name shown to the browser; it never locates the file.
     */
    private String viewFileName;
    /**
     * The folder below the repository path; saveFileName is the name on disk.
     */
    private String filePath;
    private String saveFileName;
    private String fileType;

    public String getViewFileName() {
        return viewFileName;
    }

    public void setViewFileName(String viewFileName) {
        this.viewFileName = viewFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}

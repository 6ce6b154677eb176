/*
 * Request body for AppApiService.uploadFile, which answers with a String payload; it adds the file
 * content as a String, a file suffix name and an int id to BaseRequest.
 */
package com.norlario.qd.module.tree.bean;

import com.norlario.qd.core.base.BaseRequest;

public class FileUploadReq extends BaseRequest{
    String fileContent;
    String fileSuffixName;
    int id;

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileSuffixName() {
        return fileSuffixName;
    }

    public void setFileSuffixName(String fileSuffixName) {
        this.fileSuffixName = fileSuffixName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

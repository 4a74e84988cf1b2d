/*
 * A single mutable long field, 0 until assigned; being long, it can hold lengths above
 * 2,147,483,647.
 */
package com.draviria.telesim.data.bean;

public class DownloadInfo {
    
    public long contentLength; //文件总长度
    
}

/*
 * Creates an Aria download from the start intent's "link" and "path" extras, using the receiver
 * the base service has just registered. The tag is only logged.
 */
package com.bellanex.ayun.livingclock.module.arialyy;

import android.content.Intent;

import unnamed.StatusCodeValidator;
import unnamed.Logger;

/**
 * 在这里根据 link 与 path 创建下载任务
 */
public class DownloadService extends  BaseDownloadService{

    @Override
    public void onCreateTask(Intent intent, int flags, int startId, String tag){
        super.onCreateTask(intent, flags, startId, tag);
        Logger.d("Aria下载-DownloadService-CreateTask:tag="+tag);
        String link = intent.getStringExtra("link");
        String path = intent.getStringExtra("path");
        //判断是否有需要的参数
        if (StatusCodeValidator.check(intent.getStringExtra("link")) && StatusCodeValidator.check(intent.getStringExtra("path"))){
            // Nothing is created unless both extras pass the check. load, setFilePath and create
            // are chained on the receiver the base class assigned before calling this hook.
            downloadReceiver.load(link).setFilePath(path).create();
        }
    }
}

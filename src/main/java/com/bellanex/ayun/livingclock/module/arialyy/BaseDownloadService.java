/*
 * Runs an Android service that is both started and bound, and that receives Aria download
 * callbacks through empty overridable methods. Each start command with a non-null intent may
 * replace tag with the intent's "type" extra. It then gets a DownloadReceiver for this service,
 * registers it and passes the intent to onCreateTask, which subclasses override to create tasks.
 * Binding returns a ServiceBinder that exposes the service instance. onDestroy unregisters
 * whichever receiver was stored last.
 */
package com.bellanex.ayun.livingclock.module.arialyy;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import unnamed.StatusCodeValidator;

/**
 * 下载服务基类，注册 Aria 下载监听并在启动时创建任务。
 */
public class BaseDownloadService extends Service implements DownloadTaskListener {
    /**
     * 下载状态工具类
     */
    public DownloadReceiver downloadReceiver;
    /**
     * 任务标记，取自启动 Intent 的 type
     */
    public String tag = "";

    /**
     * Clients that bind get this binder, and getService gives them the running service object so
     * they can call its public members, such as getTag.
     */
    public class ServiceBinder extends Binder {
        public BaseDownloadService getService() {
            return BaseDownloadService.this;
        }
    }

    /**
     * Created once per service instance and returned for every bind.
     */
    public ServiceBinder binder = new ServiceBinder();

    /**
     * Stays "" until a start intent carries a "type" extra that passes the check. A later start
     * whose type fails the check keeps the earlier value.
     */
    public String getTag() {
        return tag;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null when no start command with a non-null intent has arrived, so there
        // is nothing to unregister.
        if (downloadReceiver != null) {
            downloadReceiver.unRegister();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform may pass a null intent when it restarts the service, and then no receiver
        // is set up and no task hook runs.
        if (intent != null) {
            if (StatusCodeValidator.check(intent.getStringExtra("type"))) {
                //如果type不为空，则使用用户指定的type.
                tag = intent.getStringExtra("type");
            }
            // Each start with an intent stores a new receiver in the field. It must be assigned
            // and registered before onCreateTask, because subclasses create their tasks through
            // downloadReceiver.
            downloadReceiver = Aria.download(this);
            downloadReceiver.register();
            onCreateTask(intent,flags,startId,tag);
        }
        // The start mode returned to the platform is the default from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始任务
     * 对于开始任务，可重写此方法实现类似增加记录等工作。
     */
    public void onCreateTask(Intent intent,int flags,int startId,String tag){

    }


    /**
     * 任务开始
     *
     * @param task 任务实体
     */
    @Override
    public void onTaskStart(DownloadTask task) {
    }

    /**
     * 任务停止
     *
     * @param task 任务实体
     */
    @Override
    public void onTaskStop(DownloadTask task) {

    }

    /**
     * 任务等待
     *
     * @param task 任务实体
     */
    @Override
    public void onWait(DownloadTask task) {

    }


    /**
     * 任务取消
     *
     * @param task 任务实体
     */
    @Override
    public void onTaskCancel(DownloadTask task) {

    }


    /**
     * 任务失败
     *
     * @param task 任务实体
     * @param e    异常
     */
    @Override
    public void onTaskFail(DownloadTask task, Exception e) {

    }

    /**
     * 任务完成
     *
     * @param task 任务实体
     */
    @Override
    public void onTaskComplete(DownloadTask task) {

    }

    /**
     * 预处理
     *
     * @param task 任务实体
     */
    @Override
    public void onPre(DownloadTask task) {

    }

    /**
     * 任务执行中
     *
     * @param task 任务实体
     */
    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    /**
     * 不支持断点下载
     *
     * @param task 任务实体
     */
    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    /**
     * 任务恢复
     *
     * @param task 任务
     */
    @Override
    public void onTaskResume(DownloadTask task) {
    }

    /**
     * 任务预处理
     */
    @Override
    public void onTaskPre(DownloadTask task) {
    }
}

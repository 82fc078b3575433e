/*
 * Turns a list of local paths into a list of uploaded urls with a single reactive chain. Each path
 * becomes a multipart "file" part sent alone to uploadImg, and the reply is reduced to its url.
 * The whole chain runs on the io scheduler and reports on the main thread. The callback gets
 * either uploadSuccess with every url, or uploadFailed with one message.
 */
package com.bradetro.yuanleliving.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bradetro.yuanleliving.data.Resp.login.RespUploadFile;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.error.HttpException;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files through Common/uploadImg, one request per file since the server answers
 * each request with a single url, and hands back the urls in the order of the paths.
 */
public class FileUploadLogic {

    /**
     * The instance holds no state, so one instance serves every caller.
     */
    private static final FileUploadLogic INSTANCE = new FileUploadLogic();

    private FileUploadLogic() {
    }

    public static FileUploadLogic getInstance() {
        return INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void upLoadFiles(UploadMultiFilesCallback callback, List<String> localPaths) {
        // concatMap starts each upload only after the previous one ends, which keeps url i
        // matching path i. An empty list gives uploadSuccess with an empty list, and the first
        // failure stops the remaining uploads.
        Flowable.fromIterable(localPaths)
                .concatMap(path -> ApiManager.getInstance()
                        .uploadImg(Collections.singletonList(toPart(path)))
                        .map(resp -> {
                            // An empty reply arrives as "" (see ModelHandler), not as a RespUploadFile.
                            Object reply = resp;
                            // A reply with no url counts as a failure too, so one bad file fails
                            // the whole batch.
                            if (!(reply instanceof RespUploadFile) || TextUtils.isEmpty(((RespUploadFile) reply).getUrl())) {
                                throw new HttpException("-1", "图片上传失败");
                            }
                            return ((RespUploadFile) reply).getUrl();
                        }))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::uploadSuccess, throwable -> {
                    // HttpException keeps the server's message in getErrMsg; other errors fall
                    // back to getMessage, and a blank message falls back to the fixed text.
                    String msg = throwable instanceof HttpException ? ((HttpException) throwable).getErrMsg()
                            : throwable.getMessage();
                    callback.uploadFailed(TextUtils.isEmpty(msg) ? "图片上传失败" : msg);
                });
    }

    private static MultipartBody.Part toPart(String path) {
        File file = new File(path);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/*" : type), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * Each upLoadFiles call calls exactly one of these methods, on the main thread.
     */
    public interface UploadMultiFilesCallback {
        void uploadSuccess(List<String> urls);

        void uploadFailed(String msg);
    }
}

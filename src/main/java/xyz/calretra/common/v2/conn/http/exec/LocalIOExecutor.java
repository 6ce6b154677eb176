/*
 * Downloads to a file: readResponse streams a 2xx body to disk instead of memory. setIOFile must
 * be called before the executor runs; otherwise the run ends through the IO error path.
 */
package xyz.calretra.common.v2.conn.http.exec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.http.HttpResponse;
import xyz.calretra.common.v2.conn.http.IRequest;

/**
 * 下载：响应体写入 setIOFile 指定的文件（先写临时文件，完成后改名），成功结果为文件路径
 */
public class LocalIOExecutor extends IBaseHttpExecutor {

    private File mIOFile;

    LocalIOExecutor(IRequest request, IBaseHttpResponseCallback callback) {
        super(request, callback);
    }

    public void setIOFile(File file) {
        mIOFile = file;
    }

    @Override
    protected IBaseHttpResponse readResponse(HttpURLConnection conn, int code) throws IOException {
        if (mIOFile == null) {
            throw new IOException("no file to save to");
        }
        File parent = mIOFile.getParentFile();
        // Missing parent directories are created first; if mkdirs fails, the download stops before
        // any bytes are read.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can not create " + parent);
        }
        // Writing to a sibling ".tmp" file first means a broken transfer never leaves a partial
        // file under the final name; for example, a.apk is written as a.apk.tmp and then renamed.
        File temp = new File(mIOFile.getPath() + ".tmp");
        InputStream in = conn.getInputStream();
        FileOutputStream out = new FileOutputStream(temp);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        // renameTo signals failure by returning false rather than throwing; the temp file is then
        // removed and the download fails.
        if (!temp.renameTo(mIOFile)) {
            temp.delete();
            throw new IOException("can not write " + mIOFile);
        }
        return new HttpResponse(code, mIOFile.getAbsolutePath());
    }
}

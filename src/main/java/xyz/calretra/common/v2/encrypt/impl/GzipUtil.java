/*
 * Compresses and decompresses byte arrays in gzip format entirely in memory. A shared instance
 * with no state adapts them to IBaseEncrypt for chaining. I/O errors are logged and become a null
 * result. The finally blocks always close the streams through closeStream, which logs and swallows
 * any close failure.
 */
package xyz.calretra.common.v2.encrypt.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import xyz.calretra.common.v2.log.SDKLog;

/**
 * gzip 压缩
 */
public class GzipUtil implements IBaseEncrypt {

    public static byte[] compress(byte[] content) throws IOException {
        ByteArrayOutputStream out = null;
        GZIPOutputStream g = null;
        try {
            out = new ByteArrayOutputStream();
            g = new GZIPOutputStream(out);
            g.write(content);
            // Closing the gzip stream first flushes the deflater and writes the trailer. Calling
            // toByteArray before this would return incomplete data. The later close in finally is
            // then a second call on an already closed stream.
            g.close();
            return out.toByteArray();
        } catch (IOException e) {
            SDKLog.stack(e);
        }finally {
            closeStream(g);
            closeStream(out);
        }
        return null;
    }


    public static byte[] uncompress(byte[] content) throws IOException {

        GZIPInputStream g = null;
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(content);
            g = new GZIPInputStream(in);
            // Reads in 2048-byte chunks until read returns -1. Input that is not in gzip format
            // already makes the GZIPInputStream constructor throw, which gives null.
            byte[] buffer = new byte[2048];
            int n;
            while ((n = g.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            SDKLog.stack(e);
        }finally {
            closeStream(g);
            closeStream(in);
            closeStream(out);
        }
        return null;

    }

    /**
     * Accepts null so that finally can run even when a stream was never created because an earlier
     * constructor threw.
     */
    private static void closeStream(Closeable closeable){
        if(closeable != null){
            try {
                closeable.close();
            } catch (IOException e) {
                SDKLog.stack(e);
            }
        }
    }

    private GzipUtil(){
        if (InstanceHolder.instance != null) {
            throw new RuntimeException("Singleton ...");
        }
    }
    private static class InstanceHolder{
        private static GzipUtil instance = new GzipUtil();
    }

    static GzipUtil getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public byte[] encode(byte[] data) {
        try {
            return compress(data);
        } catch (IOException e) {
            SDKLog.stack(e);
        }
        return null;
    }

    @Override
    public byte[] decode(byte[] content) {
        try {
            return uncompress(content);
        } catch (IOException e) {
            SDKLog.stack(e);
        }
        return null;
    }
}

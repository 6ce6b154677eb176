package xyz.calretra.common.v2.tool.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * <pre>
 *              IO 文件操作工具类
 * </pre>
 */
public class IOUtils
{
    private IOUtils()
    {

    }

    /**
     * Used both to decode read results and to decode bytes handed to a Writer.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";
    private static final int DEFAULT_BYTE_BUFFER = 1024 * 4; //默认4k

    /**
     * 安全关闭 Closeable
     *
     * @param item Closeable item
     */
    public static void closeQuietly(Closeable item)
    {
        if (item == null)
        {
            return;
        }
        try
        {
            // Any exception from close is swallowed, including runtime exceptions.
            item.close();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * 安全刷新 Flushable
     *
     * @param item Flushable item
     */
    public static void flushQuietly(Flushable item)
    {
        if (item == null)
        {
            return;
        }
        try
        {
            item.flush();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * 读取输入流 to String
     *
     * @param inputStream 输入流
     * @return String 文本
     * @throws IOException IOException
     */
    public static String read(InputStream inputStream) throws IOException
    {
        return read(inputStream, DEFAULT_CHARSET);
    }

    /**
     * 读取输入流 to String
     *
     * @param inputStream 输入流
     * @param charsetName 字符集
     * @return String 文本
     * @throws IOException IOException
     */
    public static String read(InputStream inputStream, String charsetName) throws IOException
    {
        // The whole stream is buffered in memory before decoding; an unknown charsetName throws
        // UnsupportedEncodingException, an IOException.
        return new String(toByteArray(inputStream), charsetName);
    }

    /**
     * 读取文件流 to String
     *
     * @param reader 文件流
     * @return String 文本
     * @throws IOException IOException
     */
    public static String read(Reader reader) throws IOException
    {
        return read(reader, DEFAULT_CHARSET);
    }

    /**
     * 读取文件流 to String
     *
     * @param reader      文件流
     * @param charsetName 字符集
     * @return String 文本
     * @throws IOException IOException
     */
    public static String read(Reader reader, String charsetName) throws IOException
    {
        // The bytes were encoded by write(Reader, OutputStream) with DEFAULT_CHARSET
        // and are decoded here with charsetName.
        return new String(toByteArray(reader), charsetName);
    }

    /**
     * 读取输入流为字节数组
     *
     * @param inputStream 输入流
     * @return 字节数组
     * @throws IOException IOException
     */
    private static byte[] toByteArray(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        write(inputStream, outputStream);
        // Closing a ByteArrayOutputStream has no effect, and toByteArray still works afterwards.
        outputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * 读取文件流为字节数组
     *
     * @param reader 文件流
     * @return 字节数组
     * @throws IOException IOException
     */
    private static byte[] toByteArray(Reader reader) throws IOException
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        write(reader, outputStream);
        // The OutputStreamWriter inside write is never closed; only the flush after every chunk
        // gets its chars into outputStream before toByteArray.
        outputStream.close();
        return outputStream.toByteArray();
    }


    /**
     * 读输入流 写到输入流文件流
     *
     * @param inputStream  输入流
     * @param outputStream 输出流
     * @throws IOException IOException
     */
    public static void write(InputStream inputStream, OutputStream outputStream) throws IOException
    {
        byte[] buffer = new byte[DEFAULT_BYTE_BUFFER];
        int bufferSize = 0;
        // Loops until read returns -1; neither stream is closed here, so the caller keeps
        // ownership of both.
        while ((bufferSize = inputStream.read(buffer)) != -1)
        {
            outputStream.write(buffer, 0, bufferSize);
            outputStream.flush();
        }
    }

    /**
     * 读文件流 写到输出流
     *
     * @param reader       文件流
     * @param outputStream 输出流
     * @throws IOException IOException
     */
    public static void write(Reader reader, OutputStream outputStream) throws IOException
    {
        // This writer uses DEFAULT_CHARSET, and is left open so
        // outputStream stays usable.
        write(reader, new OutputStreamWriter(outputStream, DEFAULT_CHARSET));
    }

    /**
     * 读文件流 写到输出文件流
     *
     * @param reader 文件流
     * @param writer 文件流
     * @throws IOException IOException
     */
    public static void write(Reader reader, Writer writer) throws IOException
    {
        char[] bytes = new char[DEFAULT_BYTE_BUFFER];
        int num;
        // Neither reader nor writer is closed here.
        while (-1 != (num = reader.read(bytes)))
        {
            writer.write(bytes, 0, num);
            writer.flush();
        }
    }

    /**
     * 写输出流
     *
     * @param outputStream 输出流
     * @param bytes        数据
     * @throws IOException IOException
     */
    public static void write(OutputStream outputStream, byte[] bytes) throws IOException
    {
        // Null bytes are a no-op; an empty array still triggers a flush.
        if (bytes == null)
        {
            return;
        }
        outputStream.write(bytes);
        outputStream.flush();
    }

    /**
     * 写至文件流字符
     *
     * @param writer 文件流
     * @param bytes  数据
     * @throws IOException IOException
     */
    public static void write(Writer writer, byte[] bytes) throws IOException
    {
        write(writer, bytes, DEFAULT_CHARSET);
    }

    /**
     * 写至文件流字符
     *
     * @param writer      文件流
     * @param bytes       数据
     * @param charsetName 字符集
     * @throws IOException IOException
     */
    public static void write(Writer writer, byte[] bytes, String charsetName) throws IOException
    {
        // Charset.forName throws an unchecked exception for an unknown or illegal name, not an
        // IOException.
        write(writer, bytes, Charset.forName(charsetName));
    }

    /**
     * 写至文件流字符
     *
     * @param writer  文件流
     * @param bytes   数据
     * @param charset 字符集
     * @throws IOException IOException
     */
    public static void write(Writer writer, byte[] bytes, Charset charset) throws IOException
    {
        if (bytes == null)
        {
            return;
        }
        // Malformed byte sequences become replacement characters instead of throwing.
        writer.write(new String(bytes, charset));
        writer.flush();
    }
}

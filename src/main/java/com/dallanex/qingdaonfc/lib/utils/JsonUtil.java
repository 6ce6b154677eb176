/*
 * Groups file caching of strings, RSA signing and random string generation. writeJson and readJson
 * resolve the same relative path under the external cache directory when external storage is
 * mounted, and under the internal cache otherwise. Each string is stored as a serialized Java
 * object. Appending writes may be repeated, and readJson reads every stored object in order
 * through readObjects and concatenates them. sign and getRandomString are separate helpers that
 * share no state with the file methods.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;


public class JsonUtil {
    //设置签名的编码方式
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    //设置字符集
    private static final String DEFAULT_CHARSET = "UTF-8";
    //设置加密算法
    private static final String ALGORITHM = "RSA";


    /**
     * Reassigned on each writeJson and readJson call from the storage state at that moment, so a
     * file is found again only while that state matches the one at write time.
     */
    private static File CacheRoot;

    /**
     * 把数据对象存入sdcard或Cache的文件中，可实现追加
     *
     * @param context
     * @param str
     * @param path
     * @param separator 是否追加数据
     */
    public static void writeJson(Context context,
                                 String str, String path, boolean separator) {

        //首先判断是否有sdcard
        CacheRoot = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                context.getExternalCacheDir() : context.getCacheDir();   //先判断是否有SD卡

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;


        try {
            //创建一个已存在数据文件file
            File file = new File(CacheRoot, path);
            // Must be checked before the stream is opened, because opening the FileOutputStream
            // creates the file and exists would then always be true.
            boolean createNew = file.exists(); //判断文件是否存在
            fileOutputStream = new FileOutputStream(file, separator);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);

            //追加到已有文件时去掉新写入的4字节流头，使数据可连续读取
            if (separator && createNew) {
                // On a new file, or when overwriting, the header is kept, because readObjects
                // expects exactly one header at the start of the file.
                FileChannel channel = fileOutputStream.getChannel();
                // The ObjectOutputStream constructor has already written its header, so the
                // position sits 4 bytes past the old end, and truncating moves the end back to
                // where the earlier objects stopped.
                channel.truncate(channel.position() - 4);
            }

            // The string is stored as a serialized object, not as raw text, so the file can only
            // be read back through ObjectInputStream.
            objectOutputStream.writeObject(str);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * Resolves path under the same cache root as writeJson. The strings written by writeJson are
     * read back and joined in order.
     */
    public static String readJson(Context context, String path) {
        CacheRoot = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                context.getExternalCacheDir() : context.getCacheDir();   //先判断是否有SD卡

        InputStream inputStream = null;
        //创建一个已存在数据文件file
        File file = new File(CacheRoot, path);
        LogUtils.e("-CacheRoot--fileName-------------" + CacheRoot.getAbsolutePath() + "======" + path);

        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file yields an empty string rather than null.
            return "";
        }
        return readObjects(inputStream);
    }

    private static String readObjects(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            // Loops until readObject reaches the end of data and throws EOFException, which is the
            // normal exit. Any other IOException or class error also ends the loop and returns the
            // strings read so far.
            while (true) {
                // Each object is cast to String, matching writeJson, which stores only Strings.
                sb.append((String) objectInputStream.readObject());
            }
        } catch (EOFException e) {
            // 已读到文件末尾
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Reads the stream as UTF-8 line by line and appends a newline after each line, so any line
     * terminator becomes \n and non-empty input always ends with one; for example "a\r\nb" gives
     * "a\nb\n".
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return sb.toString();
    }

    /**
     * Returns the Base64 (no line breaks) SHA1withRSA signature of the UTF-8 bytes of sign_str,
     * using priKey as a Base64-encoded PKCS#8 private key. Any failure, such as a malformed key,
     * is logged and yields null.
     */
    public static String sign(String sign_str, String priKey) {
        try {
            //进行base64解码
            byte[] priKeyInfo = Base64.decode(priKey, Base64.DEFAULT);
            //私钥转换格式二：创建一个用PKCS8二进制编码格式编码的秘钥对原始数据（密钥只对PKCS8编码作出了详细的定义）
            // 转换成秘钥对象
            PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(priKeyInfo);
            //为RSA算法创建一个KeyFactory对象，建立秘钥对象的工厂，为返回实现指定转换的对象
            KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
            // 生成一个私钥对象PrivateKey类
            PrivateKey privateKey = factory.generatePrivate(encodedKeySpec);
            //返回实现指定签名算法SHA1WithRSA的Signature对象，将签名算法放里到上下文中
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            //初始化此实体对象为签名验证信息
            // 复杂私钥的基础之上，初始化这个签名的签名或验证
            signature.initSign(privateKey);
            //设置签名数据
            signature.update(sign_str.getBytes(DEFAULT_CHARSET));
            //返回的是传递过来的签名的数组
            // 获取提供的签名数据的数字签名
            byte[] signinfo = signature.sign();
            //进行base64转码
            String tostring = Base64.encodeToString(signinfo, Base64.NO_WRAP);
            return tostring.replace("=","=");

        } catch (Exception e) {

            LogUtils.e(e.toString());

            return null;
        }
    }


    /**
     * Each character is drawn independently and uniformly from the 62 letters and digits in base
     * using SecureRandom. A length of 0 or less gives an empty string, since the loop never runs.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        SecureRandom random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }





}

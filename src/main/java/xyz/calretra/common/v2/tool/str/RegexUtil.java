package xyz.calretra.common.v2.tool.str;

import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验对象Util类
 */
public class RegexUtil {

    public static final String REGEX_API_KEY = "[\\W\\s]+";
    public static final String REGEX_RGBA = "#[a-fA-F\\d]{8}";
    public static final String REGEX_RGB = "#[a-fA-F\\d]{6}";

    /**
     * The match is greedy and '_' is in the class, so "__A____B__" is one match, not two.
     */
    private static final String REGEX_MACROS = "__[A-Z_^\\d]+__";


    private RegexUtil() {
    }

    /**
     * 替换宏参数 [__XXXX__]
     *
     * @param value    源内容
     * @param macroMap 宏 MAP
     * @return 转换内容
     */
    public static String replaceMacros(String value, Map<String, String> macroMap) {
        if (null != macroMap && !macroMap.isEmpty()) {
            Pattern pattern = Pattern.compile(REGEX_MACROS);
            Matcher matcher = pattern.matcher(value);
            int from = 0;
            while (matcher.find(from)) {
                String group = matcher.group();
                if (macroMap.containsKey(group) && !TextUtils.isEmpty(macroMap.get(group))) {
                    String replaceValue = macroMap.get(group);
                    if (replaceValue != null) {
                      if ( replaceValue.contains("\"" )) {
                          // Quotes are backslash-escaped, so say "hi" is inserted as say \"hi\".
                          replaceValue=replaceValue.replaceAll("\"","\\\\\"");
                      }
                    }

                    // Keeps '$' and '\' in the value literal; appendReplacement would otherwise read
                    // them as group references and escapes.
                    String replacement = Matcher.quoteReplacement(replaceValue);

                    if ( replacement.contains("\\\"" )) {
                        replacement=replacement.replaceAll("\\\"","\\\\\"");
                    }

                    StringBuffer sb = new StringBuffer();
                    matcher.appendReplacement(sb, replacement);
                    matcher.appendTail(sb);
                    value = sb.toString();
                    from = matcher.start();
                } else {
                    // Unmapped or empty-valued macros are left as they are and the search
                    // resumes after them, so the loop ends.
                    from = matcher.end();
                }
                matcher = pattern.matcher(value);
            }
        }
        return value;

    }

    /**
     * 替换所有内容
     *
     * @param value     内容
     * @param reg       正则
     * @param replaceCh 替换
     * @return 结果
     */
    public static String replaceAllChar(String value, String reg,
                                        String replaceCh) {
        String retValue = "";
        if (!TextUtils.isEmpty(value)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(value);
            retValue = m.replaceAll(replaceCh);
        }
        return retValue;
    }

    /**
     * 校验
     *
     * @param value 内容
     * @param reg   正则
     * @return 是否匹配
     */
    public static boolean match(String value, String reg) {
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(value);
        return m.matches();
    }
}

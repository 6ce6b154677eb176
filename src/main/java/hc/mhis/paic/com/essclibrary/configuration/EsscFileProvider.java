/*
 * Extends the support-library FileProvider and adds no behaviour of its own.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.support.v4.content.FileProvider;

import android.support.annotation.Keep;

@Keep
public class EsscFileProvider extends FileProvider {
    @Keep
    public EsscFileProvider() {
    }
}
